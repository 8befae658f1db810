/*
 * Stand-in for the app's own backend, which can't be had here: a small HTTP server on the host and
 * port that FenPingUrlConstants.BASE_URL names, answering every call of AdApi and LoginApi in the
 * ServiceResponse shape with status 200. The URL list, config and ad configuration come from
 * stubs/backend.json (`data`); accounts are made on create-user and looked up by the accountId
 * header; feedback, points and ad reports are kept in `log` and printed, one line each. The ad-view
 * reply's count is how many more splash ads this launch may show: splashAdLimit less the count the
 * app sent.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lormetix.fenpingllq.fenpingcommon.fenpingconstants.FenPingUrlConstants
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object FenPingBackend {
    private val gson = Gson()
    private var server: HttpServer? = null
    private val accounts = ConcurrentHashMap<String, JsonObject>()
    lateinit var data: JsonObject
    val log = CopyOnWriteArrayList<String>()

    @Synchronized
    fun start(dataFile: File = File("stubs/backend.json")) {
        stop()
        data = JsonParser.parseString(dataFile.readText()).asJsonObject
        accounts.clear()
        log.clear()
        val base = URI(FenPingUrlConstants.BASE_URL)
        server = HttpServer.create(InetSocketAddress(base.host, base.port), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it) } }
            start()
        }
        println("[backend] listening on ${FenPingUrlConstants.BASE_URL}")
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix(URI(FenPingUrlConstants.BASE_URL).path)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val reply: Any? = when (path) {
            "ad/list" -> record("ad list fetched", data["ad"])
            "app/config" -> record("config fetched", data["config"])
            "app/urlList" -> record("url list fetched", data["urlList"])
            "user/create" -> {
                val id = accounts.size + 1
                val account = JsonObject().apply {
                    addProperty("uid", id)
                    addProperty("account_id", "fp%08d".format(id))
                    addProperty("adid", "")
                    addProperty("isShenhe", 0)
                }
                accounts[account["account_id"].asString] = account
                record("account created", account)
            }
            "user/info" -> {
                val account = accounts[exchange.requestHeaders.getFirst("accountId") ?: ""]
                    ?: return send(exchange, 401, "{\"status\":401,\"code\":401,\"msg\":\"unknown account\"}")
                record("user info", account)
            }
            "ad/view" -> {
                val shown = JsonParser.parseString(body).asJsonObject["adShowCount"].asInt
                val count = maxOf(0, data["splashAdLimit"].asInt - shown)
                record("ad view $body", mapOf("count" to count))
            }
            "ad/click", "ad/error", "ad/point", "user/feedback" -> record("$path $body", null)
            else -> return send(exchange, 404, "{\"status\":404,\"code\":404,\"msg\":\"no such call\"}")
        }
        send(exchange, 200, gson.toJson(mapOf("status" to 200, "code" to 0, "msg" to "ok", "data" to reply)))
    }

    private fun record(line: String, reply: Any?): Any? {
        log.add(line)
        println("[backend] $line")
        return reply
    }

    private fun send(exchange: HttpExchange, code: Int, json: String) {
        val bytes = json.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
