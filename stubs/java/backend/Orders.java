/*
 * Stand-in for the app's backend server: the repair orders (every category but 装修) and
 * the decoration (装修) orders of BackendServer, their actions and records, and the backlog
 * queries (ticket/listByType, totalType, getTypeDate, search) over both.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Supplier;

import backend.BackendServer.Fail;
import backend.BackendServer.Handler;
import backend.BackendServer.Req;

final class Orders {

    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] REPAIR_STATUS = {"待接单", "待派单", "处理中", "待回访", "待支付", "已支付", "已关闭", "已评价"};
    static final String[] DCR_STATUS = {"", "待审批", "审批通过", "审批不通过", "已撤回", "待分派", "待验收", "验收通过", "整改后再验收"};
    static final String[] CATEGORY = {"全部", "报事报修", "装修管理", "品质整改", "品质巡查", "绿化任务", "保洁任务", "设备巡检", "设备维保"};
    /** Decoration statuses that wait for the user: 审批, 分派, 验收, 再验收. */
    static final List<String> DCR_OPEN = Arrays.asList("1", "5", "6", "8");
    static final String[] DCR_FIELDS = {"id", "taskId", "companyId", "status", "attributeStatusName", "beginTime",
            "endTime", "reservationTime", "roomInfo", "buildArea", "createdByName", "createdTime", "certNo", "mobile",
            "timeout", "failReason", "approveResult", "approveOpinion", "approveTime", "acceptanceResult",
            "acceptanceOpinion", "acceptanceTime"};
    static final String[] DETAIL_FIELDS = {"id", "contactName", "contactMobile", "position", "images", "info",
            "projectName", "projectId", "reportTime", "processTime", "ticketType", "assignedName",
            "makeAppointmentTime", "deptId", "deptName", "overTime", "zoneId", "taskId", "areaType", "status",
            "eventType", "level"};

    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> decorations = new LinkedHashMap<>();
    final Set<String> paidCodes = new HashSet<>();
    private final JsonObject seed;
    private final JsonObject user;
    private final Supplier<String> url;
    private int sequence;

    Orders(JsonObject seed, Supplier<String> url) {
        this.seed = seed;
        this.user = seed.getAsJsonObject("user");
        this.url = url;
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            LocalDateTime created = daysAgo(o.remove("createdDaysAgo").getAsInt(), "09:00");
            o.addProperty("reportTime", fmt(created));
            o.addProperty("projectName", project(s(o, "projectId")).get("projectName").getAsString());
            if (!o.has("level")) {
                o.addProperty("level", 0);
            }
            if (!o.has("ticketType")) {
                o.addProperty("ticketType", o.get("category").getAsInt() == 3 ? "1" : "0");
            }
            JsonElement over = o.remove("overTimeHoursFromNow");
            if (over != null) {
                o.addProperty("overTime", fmt(LocalDateTime.now().plusHours(over.getAsLong())));
            }
            if (o.has("employeeId")) {
                assignTo(o, s(o, "deptId"), s(o, "employeeId"));
            }
            seedHistory(o, created);
            orders.put(s(o, "id"), o);
        }
        for (JsonElement e : seed.getAsJsonArray("decorations")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            seedDecoration(d);
            decorations.put(s(d, "id"), d);
        }
    }

    void routes(Map<String, Handler> routes) {
        routes.put("ticket/repair", this::create);
        routes.put("repair/accept", r -> act(r, "接单", "已接单", 1, 0));
        routes.put("repair/dispatch", this::dispatch);
        routes.put("repair/dispatchByDept", this::dispatch);
        routes.put("repair/complete", this::complete);
        routes.put("repair/visitTicket", this::visit);
        routes.put("repair/close", r -> act(r, "关闭工单", r.str("remarks"), 6, 0, 1, 2));
        routes.put("repair/scanCode", this::scanCode);
        routes.put("repair/getTicketById", r -> detail(repair(r.need("ticketId"))));
        routes.put("repair/deptDispatch", this::deptDispatch);
        routes.put("ticket/ticketRecord", r -> repair(r.need("ticketId")).get("records").deepCopy());
        routes.put("ticket/addDescription", r -> {
            JsonObject o = repair(r.need("ticketId"));
            record(o, "添加备注", r.need("content"), "");
            return o.get("records").deepCopy();
        });
        routes.put("ticket/listByType", this::listByType);
        routes.put("ticket/totalType", this::totalType);
        routes.put("ticket/getTypeDate", r -> {
            Set<String> days = new TreeSet<>();
            for (Row row : select(r, true)) {
                days.add(row.created.toLocalDate().toString());
            }
            JsonArray dates = new JsonArray();
            days.forEach(dates::add);
            return BackendServer.obj("dates", dates);
        });
        routes.put("ticket/search", this::search);
        routes.put("dcr/getInfo", r -> dcrInfo(decoration(r.need("id"))));
        routes.put("dcr/processingRecords", r -> decoration(r.need("id")).get("records").deepCopy());
        routes.put("dcr/addDescription", r -> {
            JsonObject d = decoration(r.need("id"));
            dcrRecord(d, "添加备注", r.need("content"), s(user, "name"), LocalDateTime.now());
            return d.get("records").deepCopy();
        });
        routes.put("dcr/getApproveInfo", r -> {
            String status = s(decoration(r.need("id")), "status");
            String items = "1".equals(status) ? "decorationApproveItems"
                    : "6".equals(status) || "8".equals(status) ? "decorationAcceptanceItems" : null;
            return items == null ? new JsonArray() : seed.get(items).deepCopy();
        });
        routes.put("dcr/approve", r -> check(r, true));
        routes.put("dcr/acceptance", r -> check(r, false));
        routes.put("dcr/assign", r -> {
            JsonObject d = decoration(r.need("id"));
            dcrStatus(d, "分派", "5");
            JsonObject emp = employee(s(d, "deptId"), r.need("employeeId"));
            d.addProperty("employeeId", s(emp, "id"));
            d.addProperty("assignedName", s(emp, "name"));
            d.addProperty("explain", r.str("explain"));
            d.addProperty("assignTime", fmt(LocalDateTime.now()));
            d.addProperty("status", "6");
            dcrRecord(d, "分派工单", "分派给 " + s(emp, "name") + note(r.str("explain")), s(user, "name"), LocalDateTime.now());
            return new JsonObject();
        });
        routes.put("dcr/employList", r -> BackendServer.obj("list", employees(s(decoration(r.need("id")), "deptId"))));
        routes.put("dcr/comInfo", r -> {
            String id = r.need("companyId");
            for (JsonElement e : seed.getAsJsonArray("companies")) {
                JsonObject c = e.getAsJsonObject();
                if (id.equals(s(c, "companyId"))) {
                    JsonObject out = BackendServer.pick(c, "companyName", "legalPerson", "contactName", "contactMobile", "address", "licenseNo");
                    JsonArray images = new JsonArray();
                    for (JsonElement name : c.getAsJsonArray("images")) {
                        images.add(BackendServer.obj("url", url.get() + "files/" + name.getAsString()));
                    }
                    out.add("images", images);
                    return out;
                }
            }
            throw new Fail(404, "装修公司不存在");
        });
    }

    // ---- repair orders

    private JsonElement create(Req r) {
        JsonObject project = project(r.need("projectId"));
        LocalDateTime now = LocalDateTime.now().withNano(0);
        JsonObject o = new JsonObject();
        o.addProperty("id", "BX" + now.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%03d", ++sequence));
        o.addProperty("category", 1);
        o.addProperty("ticketType", "0");
        o.addProperty("status", 0);
        o.addProperty("reportTime", fmt(now));
        o.addProperty("projectId", s(project, "projectId"));
        o.addProperty("projectName", s(project, "projectName"));
        o.addProperty("buildingId", r.str("buildingId"));
        o.addProperty("roomId", r.str("roomId"));
        o.addProperty("position", r.str("position"));
        o.addProperty("contactName", r.need("contact_name"));
        o.addProperty("contactMobile", r.need("contact_mobile"));
        o.addProperty("info", r.need("info"));
        o.addProperty("title", r.str("title"));
        o.addProperty("images", r.str("images") == null ? "" : r.str("images"));
        o.addProperty("eventType", r.num("eventType", 0));
        o.addProperty("areaType", r.num("area_type", 0) == 1 ? "公区" : "户内");
        o.addProperty("startVisitTime", r.str("startVisitTime"));
        o.addProperty("endVisitTime", r.str("endVisitTime"));
        o.addProperty("makeAppointmentTime", r.str("startVisitTime") == null ? null
                : r.str("startVisitTime") + " ~ " + r.str("endVisitTime"));
        o.addProperty("level", 0);
        o.addProperty("createdBy", s(user, "id"));
        o.add("records", new JsonArray());
        o.add("itemList", new JsonArray());
        o.add("visitList", new JsonArray());
        o.add("commentList", new JsonArray());
        record(o, "发起工单", s(o, "info"), s(o, "images"));
        orders.put(s(o, "id"), o);
        return new JsonObject();
    }

    /** Moves the order from one of the given statuses to status `to`, with a record. */
    private JsonElement act(Req r, String title, String info, int to, Integer... from) {
        JsonObject o = repair(r.need("ticketId"));
        if (!Arrays.asList(from).contains(o.get("status").getAsInt())) {
            throw new Fail(400, "工单当前状态（" + statusName(o) + "）不能" + title);
        }
        o.addProperty("status", to);
        if (to == 6) {
            o.addProperty("closeRemarks", info);
        }
        record(o, title, info, "");
        return new JsonObject();
    }

    /** repair/dispatch (department, employee, type, limit, priority) and repair/dispatchByDept (employee only). */
    private JsonElement dispatch(Req r) {
        JsonObject o = repair(r.need("ticketId"));
        int status = o.get("status").getAsInt();
        if (status != 1 && status != 2) {
            throw new Fail(400, "工单当前状态（" + statusName(o) + "）不能派单");
        }
        String dept = r.str("departId") != null ? r.str("departId") : s(o, "deptId");
        String employeeId = r.need("employeeId");
        assignTo(o, dept == null ? departmentOf(employeeId) : dept, employeeId);
        if (r.str("departId") != null) {
            o.addProperty("typeId", r.str("typeId"));
            o.addProperty("typeName", r.str("typeName"));
            o.addProperty("priority", r.num("priority", 0));
            o.addProperty("level", r.num("priority", 0));
            o.addProperty("disposeHours", r.num("disposeHours", 0));
            if (r.num("disposeHours", 0) > 0) {
                o.addProperty("overTime", fmt(LocalDateTime.now().plusHours(r.num("disposeHours", 0))));
            }
        }
        o.addProperty("remark", r.str("remark"));
        o.addProperty("status", 2);
        record(o, status == 1 ? "派单" : "改派", "派单给 " + s(o, "assignedName") + note(r.str("remark")), "");
        return new JsonObject();
    }

    private JsonElement complete(Req r) {
        JsonObject o = repair(r.need("ticketId"));
        if (o.get("status").getAsInt() != 2) {
            throw new Fail(400, "工单当前状态（" + statusName(o) + "）不能完成");
        }
        JsonArray items = new JsonArray();
        JsonElement requested = r.body.get("itemRequestList");
        // services are charged only with isCost 1 (是); the app also sends hidden rows with 2 (否)
        if (r.num("isCost", 2) == 1 && requested != null && requested.isJsonArray()) {
            for (JsonElement e : requested.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                double amount = number(s(p, "price")) * number(s(p, "count"));
                JsonObject item = new JsonObject();
                item.addProperty("id", s(o, "id") + "-I" + (items.size() + 1));
                item.addProperty("itemName", s(p, "name"));
                item.addProperty("payAmount", amount);
                item.addProperty("payableAmount", amount);
                item.addProperty("serviceItemId", s(p, "id"));
                item.addProperty("remarks", "");
                items.add(item);
            }
        }
        o.add("itemList", items);
        o.addProperty("isCost", r.num("isCost", 2));
        o.addProperty("completeInfo", r.str("info"));
        o.addProperty("completeImages", r.str("images"));
        o.addProperty("processTime", fmt(LocalDateTime.now()));
        o.addProperty("status", items.size() > 0 ? 4 : 3);
        record(o, "完成工单", r.str("info"), r.str("images"));
        return new JsonObject();
    }

    private JsonElement visit(Req r) {
        JsonObject o = repair(r.need("ticketId"));
        int status = o.get("status").getAsInt();
        if (status != 3 && status != 5) {
            throw new Fail(400, "工单当前状态（" + statusName(o) + "）不能回访");
        }
        JsonObject v = new JsonObject();
        v.addProperty("id", s(o, "id") + "-V" + (o.getAsJsonArray("visitList").size() + 1));
        v.addProperty("ticketId", s(o, "id"));
        v.addProperty("visitBy", r.str("visitBy"));
        v.addProperty("visitInfo", r.str("visitInfo"));
        v.addProperty("visitDay", r.str("visitDay"));
        v.addProperty("visitType", r.num("visitType", 0));
        v.addProperty("visitLevel", r.num("visitLevel", 0));
        o.getAsJsonArray("visitList").add(v);
        if (r.bool("finished")) {
            JsonObject c = new JsonObject();
            c.addProperty("id", s(o, "id") + "-C" + (o.getAsJsonArray("commentList").size() + 1));
            c.addProperty("ticketId", s(o, "id"));
            c.addProperty("createdBy", r.str("visitBy"));
            c.addProperty("createdTime", fmt(LocalDateTime.now()));
            c.addProperty("info", r.str("visitInfo"));
            c.addProperty("images", "");
            c.addProperty("pointLevel", r.num("visitLevel", 0));
            c.addProperty("isToll", o.getAsJsonArray("itemList").size() > 0);
            o.getAsJsonArray("commentList").add(c);
            o.addProperty("status", 7);
        }
        record(o, "回访", r.str("visitInfo"), "");
        return new JsonObject();
    }

    /** Billing: paid only when the payer's code was marked paid (BackendServer.markPaid). */
    private JsonElement scanCode(Req r) {
        JsonObject o = repair(r.need("ticketId"));
        String code = r.need("subscriberCode");
        int status = o.get("status").getAsInt();
        if (status != 4 && status != 5) {
            throw new Fail(400, "工单当前状态（" + statusName(o) + "）无需支付");
        }
        JsonObject out = new JsonObject();
        if (!paidCodes.contains(code)) {
            out.addProperty("status", 1);
            return out;
        }
        if (status == 4) {
            o.addProperty("status", 5);
            o.addProperty("paidBy", code);
            record(o, "支付完成", "扫码支付成功", "");
        }
        out.addProperty("status", 0);
        return out;
    }

    private JsonElement detail(JsonObject o) {
        JsonObject t = BackendServer.pick(o, DETAIL_FIELDS);
        t.addProperty("ticketTypeName", title(o));
        t.addProperty("statusName", statusName(o));
        t.addProperty("principal", s(user, "id").equals(s(o, "employeeId")));
        t.addProperty("isProcess", mayProcess(o));
        t.addProperty("role", user.get("role").getAsInt());
        JsonObject out = BackendServer.obj("ticketDetail", t);
        for (String list : new String[]{"recordList", "itemList", "visitList", "commentList"}) {
            out.add(list, o.get(list.equals("recordList") ? "records" : list).deepCopy());
        }
        return out;
    }

    /** The user may process an order no department holds yet, or one its own department holds. */
    private boolean mayProcess(JsonObject o) {
        if (!o.has("deptId")) {
            return true;
        }
        for (JsonElement e : department(s(o, "deptId")).getAsJsonArray("employees")) {
            if (s(user, "id").equals(s(e.getAsJsonObject(), "id"))) {
                return true;
            }
        }
        return false;
    }

    private JsonElement deptDispatch(Req r) {
        JsonObject o = repair(r.need("ticketId"));
        String dept = o.has("deptId") ? s(o, "deptId") : s(seed.getAsJsonArray("departments").get(0).getAsJsonObject(), "id");
        JsonObject out = new JsonObject();
        out.addProperty("deptName", s(department(dept), "name"));
        out.addProperty("typeName", o.has("typeName") ? s(o, "typeName") : CATEGORY[o.get("category").getAsInt()]);
        out.addProperty("processOvertime", o.has("disposeHours") ? o.get("disposeHours").getAsInt() + "小时"
                : o.has("overTime") ? length(LocalDateTime.parse(s(o, "reportTime"), FMT), LocalDateTime.parse(s(o, "overTime"), FMT)) : "");
        out.addProperty("levelName", o.get("level").getAsInt() == 0 ? "一般" : "紧急");
        out.addProperty("info", s(o, "info"));
        out.add("list", employees(dept));
        return out;
    }

    private void record(JsonObject o, String title, String info, String images) {
        record(o, title, info, images, LocalDateTime.now(), s(user, "id"), s(user, "name"), s(user, "phone"));
    }

    private void record(JsonObject o, String title, String info, String images, LocalDateTime time,
                        String by, String name, String mobile) {
        JsonArray records = o.getAsJsonArray("records");
        JsonObject rec = new JsonObject();
        rec.addProperty("id", s(o, "id") + "-R" + (records.size() + 1));
        rec.addProperty("ticketId", s(o, "id"));
        rec.addProperty("processBy", by);
        rec.addProperty("processName", name);
        rec.addProperty("processMobile", mobile);
        rec.addProperty("type", 0);
        rec.addProperty("title", title);
        rec.addProperty("info", info);
        rec.addProperty("images", images);
        rec.addProperty("processTime", fmt(time));
        records.add(rec);
    }

    /** Records and lists a seeded order would have collected on its way to its status. */
    private void seedHistory(JsonObject o, LocalDateTime created) {
        int status = o.get("status").getAsInt();
        boolean mine = s(user, "id").equals(s(o, "createdBy"));
        o.add("records", new JsonArray());
        record(o, "发起工单", s(o, "info"), s(o, "images"), created, mine ? s(user, "id") : null,
                mine ? s(user, "name") : s(o, "contactName"), mine ? s(user, "phone") : s(o, "contactMobile"));
        String[] steps = {"接单", "派单", "完成工单"};
        for (int i = 0; i < steps.length && status != 6 && i < status; i++) {
            record(o, steps[i], i == 1 ? "派单给 " + s(o, "assignedName") : steps[i],
                    "", created.plusHours(i + 1), s(user, "id"), s(user, "name"), s(user, "phone"));
        }
        if (status >= 3 && status != 6) {
            o.addProperty("processTime", fmt(created.plusHours(3)));
        }
        for (String list : new String[]{"itemList", "visitList", "commentList"}) {
            if (!o.has(list)) {
                o.add(list, new JsonArray());
            }
            int n = 0;
            for (JsonElement e : o.getAsJsonArray(list)) {
                JsonObject x = e.getAsJsonObject();
                x.addProperty("id", s(o, "id") + "-" + list.charAt(0) + (++n));
                x.addProperty("ticketId", s(o, "id"));
            }
        }
        for (JsonElement e : o.getAsJsonArray("visitList")) {
            e.getAsJsonObject().addProperty("visitDay", created.plusDays(1).toLocalDate().toString());
        }
        for (JsonElement e : o.getAsJsonArray("commentList")) {
            e.getAsJsonObject().addProperty("createdBy", s(o, "contactName"));
            e.getAsJsonObject().addProperty("createdTime", fmt(created.plusDays(1)));
        }
        if (status == 5 || (status == 7 && o.getAsJsonArray("itemList").size() > 0)) {
            record(o, "支付完成", "扫码支付成功", "", created.plusHours(4), s(user, "id"), s(user, "name"), s(user, "phone"));
        }
        if (status == 7) {
            record(o, "回访", "回访完成", "", created.plusDays(1), s(user, "id"), s(user, "name"), s(user, "phone"));
        }
        if (status == 6) {
            record(o, "关闭工单", s(o, "closeRemarks"), "", created.plusHours(1), s(user, "id"), s(user, "name"), s(user, "phone"));
        }
    }

    // ---- decoration orders

    private void seedDecoration(JsonObject d) {
        LocalDateTime created = daysAgo(d.remove("createdDaysAgo").getAsInt(), "10:00");
        String status = s(d, "status");
        d.addProperty("createdTime", fmt(created));
        d.addProperty("beginTime", created.plusDays(7).toLocalDate().toString());
        d.addProperty("endTime", created.plusDays(67).toLocalDate().toString());
        d.addProperty("reservationTime", fmt(created.plusDays(5).withHour(14)));
        d.addProperty("timeout", fmt(LocalDateTime.now().plusHours(d.remove("timeoutHoursFromNow").getAsLong())));
        d.add("records", new JsonArray());
        dcrRecord(d, "提交装修申请", s(d, "info"), s(d, "createdByName"), created);
        if (Arrays.asList("2", "3", "5", "6", "7", "8").contains(status)) {
            boolean passed = !"3".equals(status);
            d.addProperty("approveResult", passed ? "通过" : "不通过");
            d.addProperty("approveTime", fmt(created.plusHours(2)));
            if (!passed) {
                d.addProperty("approveOpinion", s(d, "failReason"));
            }
            dcrRecord(d, passed ? "审批通过" : "审批不通过", s(d, "approveOpinion"), s(user, "name"), created.plusHours(2));
        }
        if (Arrays.asList("6", "7", "8").contains(status)) {
            JsonObject emp = employee(s(d, "deptId"), s(d, "employeeId"));
            d.addProperty("assignedName", s(emp, "name"));
            d.addProperty("assignTime", fmt(created.plusHours(3)));
            dcrRecord(d, "分派工单", "分派给 " + s(emp, "name"), s(user, "name"), created.plusHours(3));
        }
        if ("7".equals(status) || "8".equals(status)) {
            boolean passed = "7".equals(status);
            d.addProperty("acceptanceResult", passed ? "通过" : "不通过");
            d.addProperty("acceptanceTime", fmt(created.plusDays(1)));
            dcrRecord(d, passed ? "验收通过" : "验收不通过", s(d, passed ? "acceptanceOpinion" : "failReason"),
                    s(d, "assignedName"), created.plusDays(1));
        }
    }

    private JsonElement dcrInfo(JsonObject d) {
        JsonObject out = BackendServer.pick(d, DCR_FIELDS);
        String status = s(d, "status");
        out.addProperty("statusName", DCR_STATUS[Integer.parseInt(status)]);
        out.addProperty("isProcess", DCR_OPEN.contains(status));
        List<String> urls = new ArrayList<>();
        for (JsonElement name : d.getAsJsonArray("contractFiles")) {
            urls.add(url.get() + "files/" + name.getAsString());
        }
        out.addProperty("idcontractFiles", String.join(",", urls));
        JsonArray process = new JsonArray();
        String[][] steps = {{"提交申请", "createdTime"}, {"审批", "approveTime"}, {"分派", "assignTime"}, {"验收", "acceptanceTime"}};
        for (String[] step : steps) {
            JsonObject p = new JsonObject();
            p.addProperty("name", step[0]);
            p.addProperty("time", s(d, step[1]));
            // a failed acceptance ("8") has a time but is not done
            p.addProperty("done", d.has(step[1]) && !(step[0].equals("验收") && !"7".equals(status)));
            process.add(p);
        }
        out.add("processList", process);
        return out;
    }

    /** dcr/approve ("1" → "5" passed, "3" failed) and dcr/acceptance ("6"/"8" → "7" passed, "8" failed). */
    private JsonElement check(Req r, boolean approve) {
        JsonObject d = decoration(r.need("viewId"));
        if (approve) {
            dcrStatus(d, "审批", "1");
        } else {
            dcrStatus(d, "验收", "6", "8");
        }
        boolean passed = r.bool("checkStatus");
        String opinion = r.str("checkOpinion");
        String stage = approve ? "approve" : "acceptance";
        d.addProperty(stage + "Result", passed ? "通过" : "不通过");
        d.addProperty(stage + "Opinion", opinion);
        d.addProperty(stage + "Time", fmt(LocalDateTime.now()));
        d.addProperty(stage + "Files", r.str("checkFile"));
        d.add(stage + "Items", r.body.has("approves") ? r.body.get("approves").deepCopy() : new JsonArray());
        if (passed) {
            d.remove("failReason");
        } else {
            d.addProperty("failReason", opinion);
        }
        d.addProperty("status", approve ? (passed ? "5" : "3") : (passed ? "7" : "8"));
        dcrRecord(d, (approve ? "审批" : "验收") + (passed ? "通过" : "不通过"), opinion, s(user, "name"), LocalDateTime.now());
        return new JsonObject();
    }

    private void dcrRecord(JsonObject d, String title, String content, String by, LocalDateTime time) {
        JsonObject rec = new JsonObject();
        rec.addProperty("title", title);
        rec.addProperty("content", content);
        rec.addProperty("createdBy", by);
        rec.addProperty("createdTime", fmt(time));
        d.getAsJsonArray("records").add(rec);
    }

    // ---- backlog over both kinds

    /** One order as the backlog sees it. */
    private static final class Row {
        JsonObject o;
        int category;
        LocalDateTime created;
        LocalDateTime over;
        boolean open;
        boolean urgent;
        String status;
        String submitter;
    }

    private List<Row> rows() {
        List<Row> rows = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            Row row = new Row();
            row.o = o;
            row.category = o.get("category").getAsInt();
            row.created = LocalDateTime.parse(s(o, "reportTime"), FMT);
            row.over = o.has("overTime") ? LocalDateTime.parse(s(o, "overTime"), FMT) : null;
            row.open = o.get("status").getAsInt() <= 2;
            row.urgent = o.get("level").getAsInt() != 0;
            row.status = statusName(o);
            row.submitter = s(o, "contactName");
            rows.add(row);
        }
        for (JsonObject d : decorations.values()) {
            Row row = new Row();
            row.o = d;
            row.category = 2;
            row.created = LocalDateTime.parse(s(d, "createdTime"), FMT);
            row.over = LocalDateTime.parse(s(d, "timeout"), FMT);
            row.open = DCR_OPEN.contains(s(d, "status"));
            row.urgent = d.has("level") && d.get("level").getAsInt() != 0;
            row.status = DCR_STATUS[Integer.parseInt(s(d, "status"))];
            row.submitter = s(d, "createdByName");
            rows.add(row);
        }
        return rows;
    }

    /** Rows of backlog `type` created within startDay..endDay, of category `cType` when byCategory. */
    private List<Row> select(Req r, boolean byCategory) {
        int type = r.num("type", 0);
        if (type < 0 || type > 4) {
            throw new Fail(400, "未知的事项类型");
        }
        int cType = byCategory ? r.num("cType", 0) : 0;
        LocalDate start = r.str("startDay") == null || r.str("startDay").isEmpty() ? null : LocalDate.parse(r.str("startDay"));
        LocalDate end = r.str("endDay") == null || r.str("endDay").isEmpty() ? null : LocalDate.parse(r.str("endDay"));
        LocalDateTime now = LocalDateTime.now();
        List<Row> out = new ArrayList<>();
        for (Row row : rows()) {
            LocalDate day = row.created.toLocalDate();
            boolean typeMatch = type == 0 ? row.open
                    : type == 1 ? s(user, "id").equals(s(row.o, "createdBy"))
                    : type == 2 ? row.open && row.over != null && row.over.isBefore(now)
                    : type == 3 ? !row.open
                    : row.open && row.urgent;
            if (typeMatch && (cType == 0 || cType == row.category)
                    && (start == null || !day.isBefore(start)) && (end == null || !day.isAfter(end))) {
                out.add(row);
            }
        }
        out.sort(Comparator.comparing((Row row) -> row.created).thenComparing(row -> s(row.o, "id")).reversed());
        return out;
    }

    private JsonElement listByType(Req r) {
        List<Row> rows = select(r, true);
        LocalDateTime now = LocalDateTime.now();
        int page = Math.max(1, r.num("mPage", 1));
        int size = Math.max(1, r.num("mSize", 10));
        JsonArray records = new JsonArray();
        for (Row row : rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))) {
            JsonObject rec = new JsonObject();
            rec.addProperty("info", s(row.o, "info"));
            rec.addProperty("priority", row.urgent ? "紧急" : "一般");
            rec.addProperty("submitPeople", row.submitter);
            rec.addProperty("submitTime", fmt(row.created));
            rec.addProperty("taskId", s(row.o, "taskId"));
            rec.addProperty("ticketId", s(row.o, "id"));
            rec.addProperty("ticketStatus", row.status);
            rec.addProperty("ticketType", String.valueOf(row.category));
            rec.addProperty("timeout", row.over == null || row.over.isAfter(now) ? null : length(row.over, now));
            records.add(rec);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(rows.size()));
        out.addProperty("size", String.valueOf(size));
        out.addProperty("current", String.valueOf(page));
        out.addProperty("pages", String.valueOf((rows.size() + size - 1) / size));
        out.addProperty("searchCount", true);
        out.add("records", records);
        return out;
    }

    private JsonElement totalType(Req r) {
        int[] counts = new int[9];
        for (Row row : select(r, false)) {
            counts[row.category]++;
        }
        JsonObject out = new JsonObject();
        String[] keys = {null, "ticCount", "decCount", "recCount", "insCount", "greCount", "cleCount", "cheCount", "maiCount"};
        for (int c = 1; c < keys.length; c++) {
            out.addProperty(keys[c], String.valueOf(counts[c]));
        }
        return out;
    }

    private JsonElement search(Req r) {
        String text = r.need("ticketId").toLowerCase();
        JsonArray list = new JsonArray();
        for (Row row : rows()) {
            if (!s(row.o, "id").toLowerCase().contains(text)) {
                continue;
            }
            JsonObject hit = new JsonObject();
            hit.addProperty("ticketId", s(row.o, "id"));
            hit.addProperty("title", title(row.o));
            hit.addProperty("info", s(row.o, "info"));
            hit.addProperty("statusName", row.status);
            hit.addProperty("ticketType", String.valueOf(row.category));
            hit.addProperty("createdTime", fmt(row.created));
            list.add(hit);
        }
        return BackendServer.obj("ticketSearchList", list);
    }

    // ---- lookups

    JsonObject repair(String id) {
        JsonObject o = orders.get(id);
        if (o == null) {
            throw new Fail(404, "工单不存在");
        }
        return o;
    }

    JsonObject decoration(String id) {
        JsonObject d = decorations.get(id);
        if (d == null) {
            throw new Fail(404, "装修单不存在");
        }
        return d;
    }

    JsonObject project(String id) {
        for (JsonElement p : seed.getAsJsonArray("projects")) {
            if (id.equals(s(p.getAsJsonObject(), "projectId"))) {
                return p.getAsJsonObject();
            }
        }
        throw new Fail(404, "项目不存在");
    }

    JsonObject department(String id) {
        for (JsonElement d : seed.getAsJsonArray("departments")) {
            if (d.getAsJsonObject().get("id").getAsString().equals(id)) {
                return d.getAsJsonObject();
            }
        }
        throw new Fail(404, "部门不存在");
    }

    JsonArray employees(String deptId) {
        return department(deptId).getAsJsonArray("employees").deepCopy();
    }

    private JsonObject employee(String deptId, String id) {
        for (JsonElement e : department(deptId).getAsJsonArray("employees")) {
            if (id.equals(s(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(404, "员工不存在");
    }

    private String departmentOf(String employeeId) {
        for (JsonElement d : seed.getAsJsonArray("departments")) {
            for (JsonElement e : d.getAsJsonObject().getAsJsonArray("employees")) {
                if (employeeId.equals(s(e.getAsJsonObject(), "id"))) {
                    return s(d.getAsJsonObject(), "id");
                }
            }
        }
        throw new Fail(404, "员工不存在");
    }

    private void assignTo(JsonObject o, String deptId, String employeeId) {
        JsonObject emp = employee(deptId, employeeId);
        o.addProperty("deptId", deptId);
        o.addProperty("deptName", s(department(deptId), "name"));
        o.addProperty("employeeId", employeeId);
        o.addProperty("assignedName", s(emp, "name"));
    }

    // ---- small helpers

    /** A length of time as the app writes one (Utils.getTime): 1天2小时5分钟, 2小时0分钟, 5分钟. */
    static String length(LocalDateTime from, LocalDateTime to) {
        long minutes = Duration.between(from, to).toMinutes();
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        return (days > 0 ? days + "天" : "") + (days > 0 || hours > 0 ? hours + "小时" : "") + minutes % 60 + "分钟";
    }

    private static void dcrStatus(JsonObject d, String action, String... allowed) {
        String status = s(d, "status");
        if (!Arrays.asList(allowed).contains(status)) {
            throw new Fail(400, "装修单当前状态（" + DCR_STATUS[Integer.parseInt(status)] + "）不能" + action);
        }
    }

    /** The order's title, else its category's name. */
    private static String title(JsonObject o) {
        String title = s(o, "title");
        return title != null && !title.isEmpty() ? title : CATEGORY[o.has("category") ? o.get("category").getAsInt() : 2];
    }

    private static String statusName(JsonObject o) {
        return REPAIR_STATUS[o.get("status").getAsInt()];
    }

    private static String note(String text) {
        return text == null || text.isEmpty() ? "" : "：" + text;
    }

    private static double number(String text) {
        return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String fmt(LocalDateTime time) {
        return time.format(FMT);
    }

    /** The day `days` before today at the given HH:mm. */
    static LocalDateTime daysAgo(int days, String time) {
        return LocalDate.now().minusDays(days).atTime(LocalTime.parse(time));
    }

    static List<JsonObject> copies(Collection<JsonObject> objects) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects) {
            out.add(o.deepCopy());
        }
        return out;
    }
}
