// A stand-in for the lender's HTTP API, which can't be had here: a small in-memory server on
// plain JDK com.sun.net.httpserver + Gson that answers the app's calls under /api/ in the JSON
// shapes its models read, keeps its state between calls, and serves uploaded and seeded images
// under /files/. It starts from stubs/server/seed.json (one retailer, the lender's settings).
// Each area of the app registers its routes in its own file (AuthRoutes.kt, UserRoutes.kt, ...).
package com.zalterex.retailer.stub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

typealias Row = MutableMap<String, Any?>

class StubDb(seed: Map<String, Any?>) {
    val tables: MutableMap<String, MutableList<Row>> = mutableMapOf()
    private val ids: MutableMap<String, Int> = mutableMapOf()
    val settings: MutableMap<String, Any?> = mutableMapOf()
    val retailer: MutableMap<String, Any?> = mutableMapOf()
    var pin: String? = null
    val tokens: MutableSet<String> = mutableSetOf()

    init {
        @Suppress("UNCHECKED_CAST")
        (seed["settings"] as? Map<String, Any?>)?.let { settings.putAll(it) }
        @Suppress("UNCHECKED_CAST")
        (seed["retailer"] as? Map<String, Any?>)?.let { retailer.putAll(it) }
        @Suppress("UNCHECKED_CAST")
        (seed["tables"] as? Map<String, List<Map<String, Any?>>>)?.forEach { (name, rows) ->
            val table = table(name)
            rows.forEach { table.add(it.toMutableMap()) }
            ids[name] = rows.maxOfOrNull { (it["id"] as? Number)?.toInt() ?: 0 } ?: 0
        }
    }

    fun table(name: String): MutableList<Row> = tables.getOrPut(name) { mutableListOf() }

    fun nextId(name: String): Int {
        val next = (ids[name] ?: 0) + 1
        ids[name] = next
        return next
    }

    fun find(name: String, id: Any?): Row? {
        val key = id?.toString() ?: return null
        return table(name).firstOrNull { it["id"]?.toString() == key }
    }

    fun newToken(): String = UUID.randomUUID().toString().also { tokens.add(it) }
}

class StubRequest(
    val pathParams: Map<String, String>,
    val query: Map<String, String>,
    val body: Map<String, Any?>,
    val files: Map<String, String>,
    val token: String?,
    val server: StubServer
) {
    val db: StubDb get() = server.db

    /** A text value from the body, then the query, then the path. */
    fun str(name: String): String? =
        (body[name] ?: query[name] ?: pathParams[name])?.let { if (it is Number && it.toDouble() == Math.floor(it.toDouble())) it.toLong().toString() else it.toString() }

    fun int(name: String): Int? = str(name)?.trim()?.toDoubleOrNull()?.toInt()

    fun bool(name: String): Boolean? = when (val v = body[name] ?: query[name]) {
        is Boolean -> v
        null -> null
        else -> v.toString().let { it == "1" || it.equals("true", true) }
    }
}

class StubReply(val code: Int, val body: Any?)

fun ok(data: Any?, message: String = ""): StubReply = StubReply(200, mapOf("message" to message, "data" to data))
fun fail(code: Int, message: String): StubReply = StubReply(code, mapOf("message" to message))

/** A page of rows in the app's paged-list shape: {"items", "current_page", "last_page"}. */
fun paged(items: List<Any?>, page: Int?, perPage: Int = 10): Map<String, Any?> {
    val lastPage = maxOf(1, (items.size + perPage - 1) / perPage)
    val current = (page ?: 1).coerceAtLeast(1)
    val from = ((current - 1) * perPage).coerceAtMost(items.size)
    val to = (from + perPage).coerceAtMost(items.size)
    return mapOf("items" to items.subList(from, to), "current_page" to current, "last_page" to lastPage)
}

fun StubServer.fileUrl(name: String): String = "http://127.0.0.1:$port/files/$name"

/** A stored value that is a bare file name becomes its /files/ URL; URLs and blanks stay as they are. */
fun StubServer.imageUrl(value: Any?): String? {
    val s = value?.toString() ?: return null
    return if (s.isBlank() || s.contains("://")) s else fileUrl(s)
}

class StubServer(val port: Int = 8089) {

    private class Route(val method: String, val segments: List<String>, val handler: (StubRequest) -> StubReply) {
        val paramCount = segments.count { it.startsWith("{") }
        fun match(parts: List<String>): Map<String, String>? {
            if (parts.size != segments.size) return null
            val params = mutableMapOf<String, String>()
            for (i in parts.indices) {
                val s = segments[i]
                if (s.startsWith("{") && s.endsWith("}")) params[s.substring(1, s.length - 1)] = parts[i]
                else if (s != parts[i]) return null
            }
            return params
        }
    }

    private val routes = mutableListOf<Route>()
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private var http: HttpServer? = null
    private var executor: ExecutorService? = null

    val baseDir: File = findBaseDir()
    val seedFilesDir: File = File(baseDir, "files")
    val uploadsDir: File = Files.createTempDirectory("stub-uploads").toFile().apply { deleteOnExit() }

    var db: StubDb = StubDb(loadSeed())
        private set

    /** Paths (relative to /api/) that answer without a token. */
    val openPaths: MutableSet<String> = mutableSetOf("auth/login", "settings")

    init {
        authRoutes()
        userRoutes()
        otherRoutes()
        customerRoutes()
        loanRoutes()
    }

    fun route(method: String, pattern: String, handler: (StubRequest) -> StubReply) {
        routes.add(Route(method.uppercase(), pattern.trim('/').split('/'), handler))
    }

    fun start() {
        if (http != null) return
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Throwable) {
                System.err.println("stub: ${ex.requestMethod} ${ex.requestURI}: $e")
                runCatching { send(ex, 500, mapOf("message" to (e.message ?: e.toString()))) }
            } finally {
                ex.close()
            }
        }
        executor = Executors.newFixedThreadPool(4).also { server.executor = it }
        server.start()
        http = server
    }

    fun stop() {
        http?.stop(0)
        http = null
        executor?.shutdownNow()
        executor = null
    }

    /** Puts every table, setting, token and upload back to the seed. */
    fun reset() {
        synchronized(this) {
            db = StubDb(loadSeed())
            uploadsDir.listFiles()?.forEach { it.delete() }
        }
    }

    /** Stores bytes as an upload and answers its public URL. */
    fun storeFile(originalName: String?, bytes: ByteArray): String {
        val ext = originalName?.substringAfterLast('.', "")?.takeIf { it.isNotBlank() && it.length <= 5 } ?: "bin"
        val name = "upload_${UUID.randomUUID().toString().take(8)}.$ext"
        File(uploadsDir, name).writeBytes(bytes)
        return fileUrl(name)
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        if (path.startsWith("/files/")) return serveFile(ex, URLDecoder.decode(path.removePrefix("/files/"), "UTF-8"))
        if (!path.startsWith("/api/")) return send(ex, 404, mapOf("message" to "Not found"))

        val rel = path.removePrefix("/api/").trim('/')
        val parts = rel.split('/').map { URLDecoder.decode(it, "UTF-8") }
        val method = ex.requestMethod.uppercase()
        val query = parseQuery(ex.requestURI.rawQuery)
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }

        if (rel !in openPaths && !isValidToken(token)) {
            ex.requestBody.use { it.readBytes() }
            return send(ex, 401, mapOf("message" to "Your session has expired. Please log in again."))
        }

        val candidates = routes.filter { it.method == method }
            .mapNotNull { r -> r.match(parts)?.let { r to it } }
            .sortedBy { it.first.paramCount }
        val (route, params) = candidates.firstOrNull()
            ?: return send(ex, 404, mapOf("message" to "Not found: $method $rel"))

        val body = mutableMapOf<String, Any?>()
        val files = mutableMapOf<String, String>()
        readBody(ex, body, files)

        val reply = synchronized(this) {
            route.handler(StubRequest(params, query, body, files, token, this))
        }
        send(ex, reply.code, reply.body)
    }

    private fun isValidToken(token: String?): Boolean = synchronized(this) { token != null && token in db.tokens }

    private fun send(ex: HttpExchange, code: Int, body: Any?) {
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun serveFile(ex: HttpExchange, name: String) {
        if (name.contains("..") || name.contains('/')) return send(ex, 404, mapOf("message" to "Not found"))
        val file = File(uploadsDir, name).takeIf { it.isFile } ?: File(seedFilesDir, name).takeIf { it.isFile }
        val bytes = file?.readBytes() ?: return send(ex, 404, mapOf("message" to "Not found"))
        val type = when (name.substringAfterLast('.').lowercase()) {
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "webp" -> "image/webp"
            "pdf" -> "application/pdf"
            else -> "application/octet-stream"
        }
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun readBody(ex: HttpExchange, body: MutableMap<String, Any?>, files: MutableMap<String, String>) {
        val bytes = ex.requestBody.use { it.readBytes() }
        if (bytes.isEmpty()) return
        val type = ex.requestHeaders.getFirst("Content-Type")?.lowercase() ?: ""
        when {
            type.startsWith("multipart/") -> parseMultipart(ex.requestHeaders.getFirst("Content-Type"), bytes, body, files)
            else -> {
                val el = runCatching { JsonParser.parseString(String(bytes, Charsets.UTF_8)) }.getOrNull()
                if (el != null && el.isJsonObject) {
                    @Suppress("UNCHECKED_CAST")
                    body.putAll(toPlain(el) as Map<String, Any?>)
                }
            }
        }
    }

    /** JSON to plain maps/lists; whole numbers become Int (or Long), others Double. */
    private fun toPlain(el: JsonElement): Any? = when {
        el.isJsonNull -> null
        el.isJsonObject -> el.asJsonObject.entrySet().associateTo(mutableMapOf<String, Any?>()) { it.key to toPlain(it.value) }
        el.isJsonArray -> el.asJsonArray.mapTo(mutableListOf()) { toPlain(it) }
        el.asJsonPrimitive.isBoolean -> el.asBoolean
        el.asJsonPrimitive.isNumber -> {
            val s = el.asString
            if (s.contains('.') || s.contains('e') || s.contains('E')) el.asDouble
            else s.toLongOrNull()?.let { if (it in Int.MIN_VALUE..Int.MAX_VALUE) it.toInt() else it } ?: el.asDouble
        }
        else -> el.asString
    }

    private fun parseQuery(raw: String?): Map<String, String> {
        if (raw.isNullOrEmpty()) return emptyMap()
        return raw.split('&').filter { it.isNotEmpty() }.associate {
            val k = it.substringBefore('=')
            val v = if (it.contains('=')) it.substringAfter('=') else ""
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
    }

    private fun parseMultipart(contentType: String, bytes: ByteArray, body: MutableMap<String, Any?>, files: MutableMap<String, String>) {
        val boundary = contentType.split(';').map { it.trim() }
            .firstOrNull { it.startsWith("boundary=", true) }?.substringAfter('=')?.trim('"') ?: return
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        var pos = indexOf(bytes, delimiter, 0)
        while (pos >= 0) {
            var start = pos + delimiter.size
            if (start + 1 < bytes.size && bytes[start] == '-'.code.toByte() && bytes[start + 1] == '-'.code.toByte()) break
            if (start + 1 < bytes.size && bytes[start] == '\r'.code.toByte()) start += 2
            val next = indexOf(bytes, delimiter, start)
            if (next < 0) break
            var end = next
            if (end >= 2 && bytes[end - 2] == '\r'.code.toByte() && bytes[end - 1] == '\n'.code.toByte()) end -= 2
            val headerEnd = indexOf(bytes, "\r\n\r\n".toByteArray(Charsets.ISO_8859_1), start)
            if (headerEnd in start until end) {
                val headers = String(bytes, start, headerEnd - start, Charsets.UTF_8)
                val content = bytes.copyOfRange(headerEnd + 4, end)
                val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: ""
                val name = Regex("""[; ]name="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                val filename = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                if (name != null) {
                    if (filename != null) {
                        files[name] = storeFile(filename, content)
                    } else {
                        body[name] = String(content, Charsets.UTF_8)
                    }
                }
            }
            pos = next
        }
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }

    private fun loadSeed(): Map<String, Any?> {
        val file = File(baseDir, "seed.json")
        if (!file.isFile) return emptyMap()
        @Suppress("UNCHECKED_CAST")
        return toPlain(JsonParser.parseString(file.readText())) as Map<String, Any?>
    }

    private fun findBaseDir(): File {
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (dir != null) {
            val candidate = File(dir, "stubs/server")
            if (File(candidate, "seed.json").isFile) return candidate
            dir = dir.parentFile
        }
        return File("stubs/server").absoluteFile
    }
}

/** Runs the stand-in by itself: `StubServerKt [port]` (default 8089), on 127.0.0.1. */
fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toIntOrNull() ?: 8089)
    server.start()
    println("Stub lender API on http://127.0.0.1:${server.port}/api/ (files under /files/)")
}
