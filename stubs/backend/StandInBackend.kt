/*
 * Stand-in for the app's backend (api.ApiConfig.BASE_URL https://api.examhub.example: every call a
 * POST to /?s=V1.Module.Action answered as {"ret":200,"msg":"...","data":...}), which cannot be had
 * here. A small HTTP server on this machine (the JDK's com.sun.net.httpserver): it reads the made-up
 * data file standin-data.json beside this file and keeps guest accounts, logins, SMS codes, answer
 * statistics, wrong and collected questions, exams, feedback, refunds, orders, invites, live-room
 * comments and likes, and uploaded files (served back to a plain GET at /uploads/...) in memory.
 * Every request must carry the sign that nb.ParamSigner adds (ret 401 otherwise); a call that needs a
 * user and has no valid token gets ret 406 (login lost). Orders stay unpaid: only a test's own
 * markPaid call pays one. Start: StandInBackend.start() returns the base URL for ApiConfig.setBaseUrlRaw.
 */
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

private typealias Json = MutableMap<String, Any?>
private typealias Item = Map<String, Any?>

/** 替身后端：本机 HTTP 服务，按请求与数据文件计算每个应答，状态保存在内存中 */
object StandInBackend {
    private class ApiError(val code: Int, message: String) : Exception(message)

    private class Req(val p: Map<String, String>, val files: Map<String, List<String>>, val user: Json?) {
        fun str(key: String) = p[key]?.takeIf { it.isNotEmpty() }
        fun int(key: String) = str(key)?.toDoubleOrNull()?.toInt()
        fun need(key: String) = str(key) ?: throw ApiError(400, "缺少参数 $key")
        val me: Json get() = user ?: throw ApiError(406, "登录已失效，请重新登录")
    }

    private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    private var server: HttpServer? = null
    private var baseUrl = ""
    private var data: Map<String, Any?> = emptyMap()
    private val users = LinkedHashMap<Int, Json>()
    private val sessions = HashMap<String, Int>()
    private val smsCodes = HashMap<String, String>()
    private val answers = HashMap<Int, MutableMap<Int, Int>>()
    private val collects = HashMap<Int, MutableList<Json>>()
    private val wrongs = HashMap<Int, MutableList<Json>>()
    private val exams = HashMap<Int, MutableList<Json>>()
    private val feedbacks = HashMap<Int, MutableList<Json>>()
    private val refunds = HashMap<Int, MutableList<Json>>()
    private val orders = LinkedHashMap<String, Json>()
    private val clicks = HashMap<String, Int>()
    private val liveRolls = HashMap<Int, MutableList<Json>>()
    private val liveLikes = HashMap<Int, Int>()
    private val uploads = HashMap<String, ByteArray>()
    private var seq = 0

    /**
     * Starts the server on [port] (0 = any free port) unless it runs already, and returns its base
     * URL, e.g. for ApiConfig.setBaseUrlRaw. The data file is read from the system property
     * backend.data, by default stubs/backend/standin-data.json under the working directory.
     */
    @JvmStatic @JvmOverloads @Synchronized
    fun start(port: Int = 0): String {
        if (server != null) return baseUrl
        val file = File(System.getProperty("backend.data", "stubs/backend/standin-data.json"))
        data = gson.fromJson(file.readText(), object : TypeToken<Map<String, Any?>>() {}.type)
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { handle(it) }
        http.start()
        server = http
        baseUrl = "http://${http.address.hostString}:${http.address.port}"
        return baseUrl
    }

    /** Stops the server and forgets all state. */
    @JvmStatic @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        listOf(users, sessions, smsCodes, answers, collects, wrongs, exams, feedbacks, refunds, orders, clicks, liveRolls, liveLikes, uploads).forEach { it.clear() }
    }

    /** For a test's own use only: marks the order paid and grants its product to the buyer. */
    @JvmStatic @Synchronized
    fun markPaid(goodsId: String): Boolean {
        val order = orders[goodsId] ?: return false
        if (order["status"] == 1) return true
        order["status"] = 1
        val user = users[order["user_id"].int()] ?: return false
        val grant = product(order["paytype"].int())!!["grant"] as Item
        val days = grant["days"].int()
        val until = if (days > 0) now() + days * 86400L else 0L
        if (grant["user_type"] != null) {
            user["user_type"] = grant["user_type"].int()
            user["vip_expires_time"] = until
        } else {
            user[grant["flag"] as String] = 1
            user[grant["expires"] as String] = until
        }
        return true
    }

    /** The last SMS code sent to [phone] (it is also printed for the tester). */
    @JvmStatic @Synchronized
    fun smsCode(phone: String): String? = smsCodes[phone]

    private fun handle(ex: HttpExchange) {
        if (ex.requestMethod == "GET" && ex.requestURI.path.startsWith("/download/")) return download(ex)
        if (ex.requestMethod == "GET" && ex.requestURI.path.startsWith("/uploads/"))
            return send(ex, synchronized(this) { uploads[ex.requestURI.path.removePrefix("/uploads/")] })
        val body = synchronized(this) {
            try {
                val action = query(ex.requestURI.rawQuery)["s"]?.removePrefix("V1.") ?: throw ApiError(404, "缺少参数 s")
                val route = routes[action] ?: throw ApiError(404, "接口不存在：$action")
                if (ex.requestMethod != "POST") throw ApiError(405, "只接受 POST 请求")
                val (params, files) = parse(ex)
                if (params["sign"] != digest(params)) throw ApiError(401, "签名错误")
                val user = params["token"]?.let { sessions[it] }?.let { users[it] }
                reply(200, "success", route(Req(params, files, user)))
            } catch (e: ApiError) {
                reply(e.code, e.message ?: "", null)
            } catch (e: Exception) {
                reply(500, e.toString(), null)
            }
        }
        val bytes = body.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A plain GET of a question-bank link (Vip.TikuDownload): the subject's questions for that car type as a document. */
    private fun download(ex: HttpExchange) {
        val m = Regex("/download/tiku-k(\\d+)-c(\\d+)\\.pdf").matchEntire(ex.requestURI.path)
        val text = m?.let { synchronized(this) {
            val (kemu, carType) = it.destructured
            val list = questions(Req(mapOf("kemu" to kemu, "car_type" to carType), emptyMap(), null)) { true }
            "%PDF-1.4\n% 题库 科目$kemu 车型$carType\n" + list.joinToString("") { q -> "${q["id"].int()}. ${q["question"]} 答案：${q["answer"]}\n" } } }
        send(ex, text?.toByteArray(Charsets.UTF_8))
    }

    /** The bytes as a plain GET's answer; none is 404. */
    private fun send(ex: HttpExchange, bytes: ByteArray?) {
        ex.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        ex.responseBody.use { if (bytes != null) it.write(bytes) }
    }

    private fun reply(ret: Int, msg: String, data: Any?) = gson.toJson(mapOf("ret" to ret, "msg" to msg, "data" to data))

    private fun query(raw: String?) = raw.orEmpty().split("&").filter { "=" in it }
        .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    /** JSON bodies and multipart forms; a file part is stored for GET /uploads/<name> under a name of its own. */
    private fun parse(ex: HttpExchange): Pair<Map<String, String>, Map<String, List<String>>> {
        val bytes = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val params = LinkedHashMap<String, String>()
        val files = LinkedHashMap<String, MutableList<String>>()
        if (type.startsWith("multipart/")) {
            String(bytes, Charsets.ISO_8859_1).split("--" + type.substringAfter("boundary=").trim('"')).forEach { part ->
                val head = part.substringBefore("\r\n\r\n", "")
                val name = Regex("\\bname=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
                val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                val value = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                if (file != null) files.getOrPut(name) { ArrayList() }.add("${nextId()}-$file".also { uploads[it] = value.toByteArray(Charsets.ISO_8859_1) })
                else params[name] = String(value.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            }
        } else if (bytes.isNotEmpty()) {
            JsonParser.parseString(String(bytes, Charsets.UTF_8)).asJsonObject.entrySet().forEach { (k, v) ->
                if (!v.isJsonNull) params[k] = if (v.isJsonPrimitive) v.asString else v.toString()
            }
        }
        return params to files
    }

    /** The same rule as nb.ParamSigner: sorted k=v joined by &, then &key=<app_key>, MD5. */
    private fun digest(p: Map<String, String>) = md5(
        p.filterKeys { it != "sign" }.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + data["app_key"]
    )

    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    private fun Any?.int() = (this as Number).toInt()
    private fun now() = System.currentTimeMillis() / 1000
    private fun nextId() = ++seq
    @Suppress("UNCHECKED_CAST")
    private fun items(key: String, from: Map<String, Any?> = data) = from[key] as List<Item>
    private fun uid(user: Json) = user["user_id"].int()
    private fun page(all: List<Any?>, r: Req): Json {
        val perpage = (r.int("perpage") ?: all.size).coerceAtLeast(1)
        val page = (r.int("page") ?: 1).coerceAtLeast(1)
        return mutableMapOf("items" to all.drop((page - 1) * perpage).take(perpage), "total" to all.size, "page" to page, "perpage" to perpage)
    }

    // ---- accounts ----

    private fun newUser(r: Req): Json {
        val id = 10000 + nextId()
        @Suppress("UNCHECKED_CAST")
        val user: Json = LinkedHashMap(data["new_user"] as Item)
        user["user_id"] = id
        user["uid"] = "EH$id"
        listOf("oaid", "android_id", "imei", "mac", "phone_model", "inviter_id").forEach { user[it] = r.str(it) ?: "" }
        users[id] = user
        return user
    }

    /** A new token for [user]; the answer is the stored user with user_id and token (UserInfo). */
    private fun login(user: Json): Json {
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = uid(user)
        user["token"] = token
        return LinkedHashMap(user)
    }

    /** The account that owns [key]=[value], else the calling guest (user_id), else a new one. */
    private fun account(key: String, value: String, r: Req): Json =
        users.values.firstOrNull { it[key] == value } ?: r.int("user_id")?.let { users[it] }?.takeIf { (it[key] as String).isEmpty() } ?: newUser(r)

    /** Plain, Base64 or Base64(phone + 6-digit salt); else the caller's own number. */
    private fun phone(raw: String?, r: Req): String {
        val decoded = runCatching { String(Base64.getDecoder().decode(raw.orEmpty()), Charsets.UTF_8) }.getOrNull()
        return listOfNotNull(raw, decoded, decoded?.dropLast(6), r.user?.get("mobile") as String?)
            .firstOrNull { it.matches(Regex("1\\d{10}")) } ?: throw ApiError(400, "手机号格式不正确")
    }

    private fun checkCode(phone: String, r: Req) {
        if (smsCodes[phone] == null || smsCodes[phone] != r.need("smscode")) throw ApiError(400, "验证码错误")
        smsCodes.remove(phone)
    }

    private fun profile(user: Json): Json {
        val expires = (user["vip_expires_time"] as Number).toLong()
        if (expires in 1 until now()) user["user_type"] = 0
        // totalCount: how many questions this user has answered (Statistics.TikuStatistics)
        return mutableMapOf("user" to LinkedHashMap(user).apply { this["id"] = user["user_id"]; this["totalCount"] = answers[uid(user)]?.size ?: 0; remove("token") })
    }

    // ---- questions ----

    private fun questions(r: Req, pick: (Item) -> Boolean) = items("questions").filter { q ->
        (r.int("kemu")?.let { it == q["kemu"].int() } ?: true) &&
            (r.int("car_type")?.let { type -> (q["car_types"] as List<*>).any { it.int() == type } } ?: true) && pick(q)
    }

    private fun tagged(tag: String): (Req) -> (Item) -> Boolean = { _ -> { q -> tag in (q["tags"] as List<*>) } }
    private fun byCid(field: String): (Req) -> (Item) -> Boolean = { r -> { q -> r.int("cid")?.let { q[field].int() == it } ?: true } }
    private fun question(id: Int) = items("questions").firstOrNull { it["id"].int() == id }

    private fun full(q: Item, r: Req): Json = LinkedHashMap(q).apply {
        this["questionId"] = q["id"]
        this["is_collect"] = if (r.user?.let { u -> collects[uid(u)]?.any { it["questionId"] == q["id"].int() } } == true) 1 else 0
    }

    private fun record(q: Item, r: Req) = mapOf(
        "id" to q["id"], "questionId" to q["id"], "is_xingui" to q["is_xingui"],
        "right" to (r.user?.let { answers[uid(it)]?.get(q["id"].int()) } ?: 0)
    )

    private fun entries(store: HashMap<Int, MutableList<Json>>, r: Req) = store.getOrPut(uid(r.me)) { ArrayList() }
    private fun matches(e: Json, r: Req) = (r.int("kemu")?.let { it == e["kemu"] } ?: true) &&
        (r.int("car_type")?.let { e["car_type"] == 0 || e["car_type"] == it } ?: true)

    /** Add, Del, Clear, List and All of one question book (wrong or collected). */
    private fun book(store: HashMap<Int, MutableList<Json>>) = listOf<(Req) -> Any?>(
        { r ->
            val id = r.need("questionId").toInt()
            val q = question(id) ?: throw ApiError(400, "题目不存在")
            val list = entries(store, r)
            if (list.none { it["questionId"] == id }) list.add(mutableMapOf("questionId" to id, "kemu" to (r.int("kemu") ?: q["kemu"].int()), "car_type" to (r.int("car_type") ?: 0)))
            null
        },
        { r -> val id = r.need("questionId").toInt(); entries(store, r).removeAll { it["questionId"] == id && matches(it, r) }; null },
        { r -> entries(store, r).removeAll { matches(it, r) }; null },
        { r -> val ids = entries(store, r).filter { matches(it, r) }.map { it["questionId"] }; page(items("questions").filter { it["id"].int() in ids }.map { full(it, r) }, r) },
        { r -> val ids = entries(store, r).filter { matches(it, r) }.map { it["questionId"] }; page(items("questions").filter { it["id"].int() in ids }.map { record(it, r) }, r) }
    )

    private fun rules(kemu: Int?) = items("exam_rules").let { all -> all.firstOrNull { it["kemu"].int() == kemu } ?: all.first() }

    private fun examRecords(r: Req): Json {
        val list = entries(exams, r).filter { matches(it, r) }.sortedByDescending { it["create_time"] as Long }
        val pass = rules(r.int("kemu"))["pass"].int()
        val n = list.size.coerceAtLeast(1)
        return mutableMapOf(
            "items" to list, "total_num" to list.size, "pass_rate" to list.count { it["score"].int() >= pass } * 100 / n,
            "average_score" to list.sumOf { it["score"].int() } / n, "average_accuracy" to list.sumOf { it["accuracy"].int() } / n
        )
    }

    // ---- vip and pay ----

    @Suppress("UNCHECKED_CAST")
    private fun products() = data["vip_products"] as Map<String, Item>
    private fun product(paytype: Int?) = products().values.firstOrNull { it["paytype"].int() == paytype }

    /** The permanent package's limited-time offer: the amount off and the end of the current offer period (seconds). */
    private fun discount(): Map<String, Any?> {
        val offer = data["vip_discount"] as Item
        val period = offer["period_seconds"].int()
        return mapOf("discount_price" to offer["discount_price"], "discount_countdown_time" to (now() / period + 1) * period)
    }

    private fun order(r: Req, channel: String): Json {
        val item = product(r.int("paytype")) ?: throw ApiError(400, "商品不存在")
        val goodsId = "EH${now()}${nextId()}"
        orders[goodsId] = mutableMapOf("goods_id" to goodsId, "user_id" to uid(r.me), "paytype" to item["paytype"].int(),
            "vip_source" to (r.int("vip_source") ?: 0), "money" to item["money"], "channel" to channel, "status" to 0)
        return orders[goodsId]!!
    }

    private fun wechatOrder(r: Req): Json {
        val order = order(r, "wechat")
        val pay = linkedMapOf("appid" to data["wechat_appid"], "partnerid" to "standin", "prepayid" to "wx${order["goods_id"]}",
            "timestamp" to now().toString(), "noncestr" to UUID.randomUUID().toString().take(16), "packageName" to "Sign=WXPay")
        pay["sign"] = md5(pay.entries.joinToString("&") { "${it.key}=${it.value}" })
        return mutableMapOf("pay_array" to pay, "goods_id" to order["goods_id"])
    }

    private fun alipayOrder(r: Req): Json {
        val order = order(r, "alipay")
        val text = "app_id=${data["alipay_appid"]}&out_trade_no=${order["goods_id"]}&total_amount=${order["money"]}"
        return mutableMapOf("goods_id" to order["goods_id"], "paystring" to "$text&sign=${md5(text)}")
    }

    // ---- user centre ----

    private fun refundApply(r: Req): Any? {
        val list = entries(refunds, r)
        if (list.any { it["status"] == 0 }) throw ApiError(400, "已有退款申请正在审核")
        if (!r.need("idcard").matches(Regex("\\d{17}[\\dXx]"))) throw ApiError(400, "身份证号格式不正确")
        val images = listOf("fail_img", "person_img", "order_img").associateWith { r.files[it]?.firstOrNull() ?: throw ApiError(400, "请上传全部截图") }
        list.add(0, mutableMapOf<String, Any?>("id" to nextId(), "user_id" to uid(r.me), "realname" to r.need("realname"), "idcard" to r.need("idcard"),
            "mobile" to r.need("mobile"), "create_time" to now(), "status" to 0, "remark" to "审核中").apply { images.forEach { (k, v) -> this[k] = "$baseUrl/uploads/$v" } })
        return null
    }

    /** The FAQ item sharing most characters with the question, else the fallback text. */
    @Suppress("UNCHECKED_CAST")
    private fun ask(r: Req): Json {
        val question = r.need("question")
        val faq = data["faq"] as Item
        val best = items("items", faq).maxByOrNull { item -> (item["problem_title"] as String).toSet().count { it in question } }
        val hit = best != null && (best["problem_title"] as String).toSet().count { it in question } >= 2
        return mutableMapOf("answer" to if (hit) best!!["answer_content"] else faq["fallback"])
    }

    private fun cities(r: Req): Json {
        val all = items("cities")
        return mutableMapOf(
            "now_city" to (all.firstOrNull { it["citycode"] == r.str("citycode") } ?: all.first { it["hot"] == true }),
            "hot_city" to all.filter { it["hot"] == true },
            "all_city" to all.groupBy { it["pinyin_initial"] as String }.toSortedMap().map { (letter, list) -> mapOf("name" to letter, "list" to list) }
        )
    }

    private fun students(r: Req): Json {
        val list = users.values.filter { it["inviter_id"] == uid(r.me).toString() }.map { profile(it)["user"] }
        return mutableMapOf("student_list" to list, "panel" to mapOf("id" to uid(r.me), "role" to (r.int("inviter_role") ?: 1), "level" to 1,
            "members" to list.size, "reward_amount" to "0.00", "extractable_amount" to "0.00", "rate" to (data["invite"] as Item)["rate"]))
    }

    // ---- live room ----

    /** The room with its likes so far. */
    private fun liveRoom(id: Int?): Json = items("live_rooms").firstOrNull { it["id"].int() == id }?.let { room ->
        LinkedHashMap(room).apply { this["give_likes_num"] = room["give_likes_num"].int() + (liveLikes[id] ?: 0) }
    } ?: throw ApiError(400, "直播间不存在")

    /** The room's roll, newest first: what users did here, then the file's rows. */
    private fun liveRoll(r: Req): Json {
        val id = liveRoom(r.int("live_id"))["id"].int()
        return page(liveRolls[id].orEmpty().asReversed() + items("live_rolls").filter { it["live_id"].int() == id }, r)
    }

    /** A like (action_type 1) or a comment (2, [text]) by the caller in the room. */
    private fun liveAct(r: Req, type: Int, text: String): Any? {
        val id = liveRoom(r.int("live_id"))["id"].int()
        if (type == 1) liveLikes.merge(id, 1, Int::plus)
        liveRolls.getOrPut(id) { ArrayList() }.add(mutableMapOf("live_id" to id, "action_type" to type, "nickname" to r.me["nickname"],
            "avatar" to r.me["avatar"], "fill_params" to text))
        return null
    }

    private fun click(key: String): (Req) -> Any? = { r -> clicks.merge("$key:${r.str("type")}", 1, Int::plus); null }

    private infix fun String.on(answer: (Req) -> Any?): Pair<String, (Req) -> Any?> = this to answer

    private fun withUser(block: (Req, Json) -> Any?): (Req) -> Any? = { r -> block(r, r.me) }

    /** Module.Action (after V1.) -> answer. */
    @Suppress("UNCHECKED_CAST")
    private val routes: Map<String, (Req) -> Any?> by lazy {
        val table = HashMap<String, (Req) -> Any?>()
        mapOf("Skill.Question" to tagged("skill"), "Strengthen.Difficulties" to tagged("difficult"), "Strengthen.Confidential" to tagged("confidential"),
            "Strengthen.Regulations" to tagged("new"), "Classification.Question" to byCid("cid"), "Speeded.Speeded" to byCid("speed")
        ).forEach { (name, pick) ->
            table["${name}List"] = { r -> page(questions(r, pick(r)).map { full(it, r) }, r) }
            table["${name}All"] = { r -> page(questions(r, pick(r)).map { record(it, r) }, r) }
        }
        listOf("QuestionCollect" to collects, "QuestionWrong" to wrongs).forEach { (module, store) ->
            val ops = book(store)
            val names = if (module == "QuestionCollect") listOf("AddCollect", "DelCollect", "ClearCollect", "CollectList", "CollectAll")
            else listOf("AddWrong", "DelWrong", "ClearWrong", "WrongList", "WrongAll")
            names.forEachIndexed { i, action -> table["$module.$action"] = ops[i] }
        }
        table + mapOf(
            "Classification.Category" on { r -> page(items("categories").filter { it["kemu"].int() == r.int("kemu") }.groupBy { it["group"] }
                .map { (group, list) -> mapOf("title" to group, "list" to list.map { c ->
                    mapOf("id" to c["id"], "title" to c["title"], "total_num" to questions(r) { it["cid"] == c["id"] }.size) }) }, r) },
            "Speeded.Category" on { r -> page(items("speeded").filter { it["kemu"].int() == r.int("kemu") }
                .map { s -> mapOf("id" to s["id"], "title" to s["title"], "total_num" to questions(r) { it["speed"] == s["id"] }.size) }, r) },
            "Simulated.SimulatedExam" on { r -> page(questions(r) { true }.take(rules(r.int("kemu"))["num_questions"].int()).map { full(it, r) }, r) },
            "Simulated.QuestionList" on { r -> val ids = r.need("question_ids").split(",").mapNotNull { it.trim().toIntOrNull() }
                page(ids.mapNotNull { question(it) }.map { full(it, r) }, r) },
            "Simulated.ExamRules" on { r -> rules(r.int("kemu")) },
            "Simulated.SaveExam" on { r -> entries(exams, r).add(mutableMapOf("type" to (r.int("type") ?: 0), "kemu" to r.int("kemu"), "car_type" to (r.int("car_type") ?: 0),
                "exam_time" to (r.int("exam_time") ?: 0), "score" to (r.int("score") ?: 0), "accuracy" to (r.int("accuracy") ?: 0), "create_time" to now())); null },
            "Simulated.ExamRecords" on { r -> examRecords(r) },
            "Statistics.TikuStatistics" to withUser { r, u ->
                val mine = answers.getOrPut(uid(u)) { HashMap() }
                listOf("true_ids" to 1, "false_ids" to 2).forEach { (key, mark) -> r.str(key)?.split(",")?.mapNotNull { it.trim().toIntOrNull() }?.forEach { mine[it] = mark } }
                mapOf("right" to mine.values.count { it == 1 }, "wrong" to mine.values.count { it == 2 }) },
            "Statistics.Homeclick" to click("home"), "Statistics.InitStart" to click("start"), "Statistics.InitFinish" to click("finish"),
            "Ad.ClickStatistics" to click("ad"), "Ad.CustomAdClick" to click("custom_ad"),
            "Ad.Index" on { _ -> mapOf("items" to emptyList<Any>(), "total" to 0, "page" to 1, "perpage" to 0, "get_permission" to 0,
                "ad_permissions_switch" to 0, "appids" to mapOf("gromore_app_id" to "", "ks_app_id" to "")) },
            "Ad.index" on { _ -> emptyList<Any>() },
            "Welfare.AdCoins" to withUser { _, _ -> throw ApiError(400, "没有可领取的奖励") },
            "Home.CityData" on { r -> cities(r) },
            "VideoLive.List" on { r -> page(items("live_rooms").filter { room -> r.int("kemu")?.let { room["kemu"].int() == it } ?: true }.map { liveRoom(it["id"].int()) }, r) },
            "VideoLive.Info" on { r -> liveRoom(r.int("live_id")) },
            "VideoLive.Rc" on { r -> liveRoll(r) },
            "VideoLive.SetLike" to withUser { r, _ -> liveAct(r, 1, "") },
            "VideoLive.SaveSpeak" to withUser { r, _ -> liveAct(r, 2, r.need("speak_content").also { if (it.isBlank()) throw ApiError(400, "内容不能为空") }) },
            "VideoLive.RandUser" on { r -> page((data["live_avatars"] as List<Any?>).shuffled(), r) },
            "Icon.List" on { r -> page(items("icon_categories").filter { it["parentid"].int() == (r.int("cid") ?: 0) } + items("icons").filter { it["cid"].int() == r.int("cid") }, r) },
            "Video.List" on { r -> page(items("videos").filter { v -> r.int("kemu")?.let { v["kemu"].int() == it } ?: true }, r) },
            "Login.CreateAccount" on { r -> login(newUser(r)) },
            "Login.SendSms" on { r ->
                val phone = phone(r.str("mobile"), r)
                val code = (100000..999999).random().toString()
                smsCodes[phone] = code
                println("[stand-in backend] SMS code for $phone: $code")
                null },
            "Login.SmsLogin" on { r -> val phone = phone(r.str("mobile"), r); checkCode(phone, r)
                login(account("mobile", phone, r).also { it["mobile"] = phone }) },
            "Login.OneClickLogin" on { r -> val phone = r.need("accessToken").removePrefix("onekey:")
                if (!r.need("accessToken").startsWith("onekey:") || !phone.matches(Regex("1\\d{10}"))) throw ApiError(400, "一键登录失败，请使用验证码登录")
                login(account("mobile", phone, r).also { it["mobile"] = phone }) },
            "Login.WechatLogin" on { r -> val openid = r.need("openid")
                login(account("wx_openid", openid, r).also { u -> u["wx_openid"] = openid; u["wx_nickname"] = r.str("nickname") ?: ""
                    if ((u["avatar"] as String).isEmpty()) u["avatar"] = r.str("avatar") ?: "" }) },
            "User.UnbindMobile" to withUser { r, u -> checkCode(u["mobile"] as String, r); u["mobile"] = ""; null },
            "User.UnbindWechat" to withUser { r, u -> checkCode(u["mobile"] as String, r); u["wx_openid"] = ""; u["wx_nickname"] = ""; null },
            "User.Profile" to withUser { _, u -> profile(u) },
            "User.WxshareUrl" to withUser { _, u -> "$baseUrl/share?uid=${u["uid"]}" },
            "User.Record" to withUser { r, _ -> mapOf("error_num" to entries(wrongs, r).count { matches(it, r) }, "collect_num" to entries(collects, r).count { matches(it, r) },
                "exam_num" to entries(exams, r).count { matches(it, r) }) },
            "User.Cancel" to withUser { _, u -> val id = uid(u); users.remove(id); sessions.values.removeAll { it == id }
                listOf(answers, collects, wrongs, exams, feedbacks, refunds).forEach { it.remove(id) }; null },
            "User.Export" to withUser { r, _ -> if (!r.need("email").matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw ApiError(400, "邮箱格式不正确"); null },
            "User.BindWechat" to withUser { r, u -> val openid = r.need("openid")
                if (users.values.any { it !== u && it["wx_openid"] == openid }) throw ApiError(400, "该微信已绑定其他账号")
                u["wx_openid"] = openid; u["wx_nickname"] = r.str("nickname") ?: ""; if ((u["avatar"] as String).isEmpty()) u["avatar"] = r.str("avatar") ?: ""; null },
            "User.UpdateNickname" to withUser { r, u -> val name = r.need("nickname").trim()
                if (name.isEmpty() || name.length > 16) throw ApiError(400, "昵称长度为1-16个字"); u["nickname"] = name; null },
            "Version.Check" on { r -> LinkedHashMap(data["version"] as Item).apply {
                this["type"] = if ((r.int("version_code") ?: Int.MAX_VALUE) < this["version_code"].int()) 1 else 0 } },
            "Service.Faq" on { _ -> LinkedHashMap(data["faq"] as Item).apply { remove("fallback") } },
            "Service.Ask" on { r -> ask(r) },
            "Feedback.Add" to withUser { r, u -> if (r.need("content").isBlank()) throw ApiError(400, "请填写反馈内容")
                entries(feedbacks, r).add(0, mutableMapOf("kind" to (r.int("kind") ?: 0), "content" to r.need("content"), "phone" to (r.str("phone") ?: u["mobile"]),
                    "imgs" to r.files["imgs[]"].orEmpty().map { "$baseUrl/uploads/$it" }, "handle_status" to 0, "handle_content" to "", "update_time" to now())); null },
            "Feedback.Records" on { r -> page(entries(feedbacks, r), r) },
            "Refund.Info" on { r -> mapOf("info" to (entries(refunds, r).firstOrNull { it["status"] == 0 } ?: throw ApiError(400, "暂无退款申请"))) },
            "Refund.Apply" on { r -> refundApply(r) },
            "Refund.Cancel" on { r -> val pending = entries(refunds, r).firstOrNull { it["status"] == 0 } ?: throw ApiError(400, "暂无退款申请")
                pending["status"] = 1; pending["remark"] = "已取消"; pending },
            "Refund.Records" on { r -> page(entries(refunds, r), r) },
            "Invite.AuditInfo" to withUser { _, u -> LinkedHashMap((data["invite"] as Item)["audit"] as Item).apply { this["id"] = uid(u) } },
            "Invite.Rule" on { r -> mapOf("content" to (((data["invite"] as Item)["rules"] as Item)[(r.int("inviter_role") ?: 1).toString()] ?: "")) },
            "Invite.Qa" on { r -> page(items("qa", data["invite"] as Item).filter { q -> r.int("cid")?.let { q["cid"].int() == it } ?: true }, r) },
            "Invite.Students" on { r -> students(r) },
            "Vip.Price" on { _ -> products().mapValues { (_, p) -> p.filterKeys { it != "grant" } } + discount() },
            "Vip.TikuDownload" to withUser { r, _ -> mapOf("download_url" to "$baseUrl/download/tiku-k${r.int("kemu") ?: 1}-c${r.int("car_type") ?: 1}.pdf") },
            "Pay.Config" on { r -> page(data["pay_config"] as List<Any?>, r) },
            "Pay.WechatPay" on { r -> wechatOrder(r) },
            "Pay.Alipay" on { r -> alipayOrder(r) },
            "Pay.OrderStatus" to withUser { r, u -> val order = orders[r.need("goods_id")]?.takeIf { it["user_id"] == uid(u) } ?: throw ApiError(400, "订单不存在")
                mapOf("status" to order["status"], "msg" to if (order["status"] == 1) "支付成功" else "订单未支付") }
        )
    }
}
