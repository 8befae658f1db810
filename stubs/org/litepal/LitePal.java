/*
 * Stand-in for LitePal (org.litepal), which no registry here serves: the calls this app makes,
 * on a real SQLite store (FluentQuery does the work).
 */
package org.litepal;

import android.content.Context;

import org.litepal.crud.FluentQuery;

public class LitePal {
    public static void initialize(Context context) {
        FluentQuery.open(context);
    }

    /** order("id desc"): the rows come back in that order. */
    public static FluentQuery order(String column) {
        return new FluentQuery(column, null);
    }

    /** where("url = ?", url): the first string is the clause, the rest its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(null, conditions);
    }

    public static int delete(Class<?> modelClass, long id) {
        return FluentQuery.delete(modelClass, id);
    }
}
