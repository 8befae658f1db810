/*
 * Stand-in for LitePal's LitePalSupport: a model saved into its own table of the SQLite store,
 * one column a field. baseObjId is the row id once saved or found.
 */
package org.litepal.crud;

public class LitePalSupport {
    long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts the row, or updates it when it was saved or found before. */
    public boolean save() {
        return FluentQuery.save(this);
    }
}
