/*
 * Static wrappers over App.api, one per endpoint, covering repair orders, decoration orders,
 * backlog statistics, project, building and room pickers, and messages. Each method passes its
 * arguments through, building a HashMap where the endpoint takes a map, and composes a new
 * ResponseTransformer onto the returned Observable. The class holds no fields, so nothing is
 * cached or shared between calls.
 */
package com.alnoto.work.biz;

import com.alnoto.App;
import com.alnoto.http.entity.Empty;
import com.alnoto.http.transformer.ResponseTransformer;
import com.alnoto.message.entity.MessageDetail;
import com.alnoto.work.entity.ApproveBody;
import com.alnoto.work.entity.CalendarPoint;
import com.alnoto.work.entity.CommunityRoot;
import com.alnoto.work.entity.DecorateDetailInfo;
import com.alnoto.work.entity.DepartRoot;
import com.alnoto.work.entity.DispatchInfo;
import com.alnoto.work.entity.Employ;
import com.alnoto.work.entity.EmployeeRoot;
import com.alnoto.work.entity.HouseList;
import com.alnoto.work.entity.LimitTime;
import com.alnoto.work.entity.OrderDetail;
import com.alnoto.work.entity.OrderRecord;
import com.alnoto.work.entity.OrderType;
import com.alnoto.work.entity.PropertyMatterList;
import com.alnoto.work.entity.QualityDetailInfo;
import com.alnoto.work.entity.RegisterCompanyInfo;
import com.alnoto.work.entity.ScanCodeInfo;
import com.alnoto.work.entity.ScanCodeResult;
import com.alnoto.work.entity.SearchOrderRoot;
import com.alnoto.work.entity.TypeNum;
import com.google.gson.JsonArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The work order calls. Each answers the unwrapped payload on the main thread.
 */
public class WorkBiz {

    /**
     * The result type is Empty, so subscribers learn only whether the call succeeded or failed.
     */
    public static Observable<Empty> registerDevice(String deviceId) {
        return App.api.registerDevice(deviceId).compose(new ResponseTransformer<>());
    }

    /**
     * The three values go out as one map under the keys startDay, endDay and type. The day strings
     * are sent exactly as given, with no formatting here.
     */
    public static Observable<TypeNum> totalType(String startDay, String endDay, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("startDay", startDay);
        map.put("endDay", endDay);
        map.put("type", type);
        return App.api.totalType(map).compose(new ResponseTransformer<>());
    }

    /**
     * tabType is sent under the key "cType", not "tabType". The dates in the answer are the kind
     * of strings OrderCalendarAdapter.setPointList matches.
     */
    public static Observable<CalendarPoint> getTypeDate(String startDay, String endDay, int tabType, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("startDay", startDay);
        map.put("endDay", endDay);
        map.put("cType", tabType);
        map.put("type", type);
        return App.api.getTypeDate(map).compose(new ResponseTransformer<>());
    }

    /**
     * The caller builds the whole query map and it is passed on unchanged, so its key names come
     * from the caller.
     */
    public static Observable<PropertyMatterList> listByType(Map<String, Object> map) {
        return App.api.listByType(map).compose(new ResponseTransformer<>());
    }

    /**
     * The ticket id is the only search parameter.
     */
    public static Observable<SearchOrderRoot> search(String ticketId) {
        return App.api.search(ticketId).compose(new ResponseTransformer<>());
    }

    /**
     * Answers OrderDetail, whose VisitBean entries are what VisitRecordView.setData renders.
     */
    public static Observable<OrderDetail> getTicketById(String ticketId) {
        return App.api.getTicketById(ticketId).compose(new ResponseTransformer<>());
    }

    /**
     * Answers the same List<OrderRecord> shape as addDescription.
     */
    public static Observable<List<OrderRecord>> ticketRecord(String ticketId) {
        return App.api.ticketRecord(ticketId).compose(new ResponseTransformer<>());
    }

    /**
     * Also answers a List<OrderRecord>, so after adding a remark the caller gets records back in
     * the same form as ticketRecord.
     */
    public static Observable<List<OrderRecord>> addDescription(String ticketId, String content) {
        return App.api.addDescription(ticketId, content).compose(new ResponseTransformer<>());
    }

    public static Observable<Empty> accept(String ticketId) {
        return App.api.accept(ticketId).compose(new ResponseTransformer<>());
    }

    /**
     * Both the ticket id and the remarks are passed straight through.
     */
    public static Observable<Empty> close(String ticketId, String remarks) {
        return App.api.close(ticketId, remarks).compose(new ResponseTransformer<>());
    }

    /**
     * Answers DispatchInfo, whose list holds id/name pairs.
     */
    public static Observable<DispatchInfo> deptDispatch(String ticketId) {
        return App.api.deptDispatch(ticketId).compose(new ResponseTransformer<>());
    }

    /**
     * Takes both a parent category id and a project id; the answer holds typeList.
     */
    public static Observable<OrderType> ticketCategory(String parentId, String projectId) {
        return App.api.ticketCategory(parentId, projectId).compose(new ResponseTransformer<>());
    }

    /**
     * Keyed by the ticket id, unlike employee, which takes a department id.
     */
    public static Observable<DepartRoot> getDept(String ticketId) {
        return App.api.getDept(ticketId).compose(new ResponseTransformer<>());
    }

    public static Observable<EmployeeRoot> employee(String departId) {
        return App.api.employee(departId).compose(new ResponseTransformer<>());
    }

    /**
     * The limits in the answer carry limitHour as an int.
     */
    public static Observable<LimitTime> timeLimit(String projectId) {
        return App.api.timeLimit(projectId).compose(new ResponseTransformer<>());
    }

    /**
     * The map is passed on unchanged, as in dispatch, complete, visitTicket and repair below.
     */
    public static Observable<Empty> dispatchByDept(Map<String, Object> map) {
        return App.api.dispatchByDept(map).compose(new ResponseTransformer<>());
    }

    public static Observable<Empty> dispatch(Map<String, Object> map) {
        return App.api.dispatch(map).compose(new ResponseTransformer<>());
    }

    public static Observable<Empty> complete(Map<String, Object> map) {
        return App.api.complete(map).compose(new ResponseTransformer<>());
    }

    public static Observable<Empty> visitTicket(Map<String, Object> map) {
        return App.api.visitTicket(map).compose(new ResponseTransformer<>());
    }

    /**
     * Two string arguments go out as given; the result is ScanCodeResult.
     */
    public static Observable<ScanCodeResult> scanCode(String ticketId, String subscriberCode) {
        return App.api.scanCode(ticketId, subscriberCode).compose(new ResponseTransformer<>());
    }

    public static Observable<Empty> repair(Map<String, Object> map) {
        return App.api.repair(map).compose(new ResponseTransformer<>());
    }

    /**
     * Filtered by city name; the answer is CommunityRoot.projectList.
     */
    public static Observable<CommunityRoot> projectList(String cityName) {
        return App.api.projectList(cityName).compose(new ResponseTransformer<>());
    }

    /**
     * Answers HouseList, whose buildingList is the part expected here.
     */
    public static Observable<HouseList> buildingList(String projectId) {
        return App.api.buildingList(projectId).compose(new ResponseTransformer<>());
    }

    /**
     * Same HouseList type as buildingList, with roomList as the part expected here.
     */
    public static Observable<HouseList> roomList(String buildingId) {
        return App.api.roomList(buildingId).compose(new ResponseTransformer<>());
    }

    public static Observable<ScanCodeInfo> scanCodeInfo(String qrCode) {
        return App.api.scanCodeInfo(qrCode).compose(new ResponseTransformer<>());
    }

    /**
     * Answers the DecorateDetailInfo that the decoration detail screens read.
     */
    public static Observable<DecorateDetailInfo> getInfo(String id) {
        return App.api.getInfo(id).compose(new ResponseTransformer<>());
    }

    /**
     * The answer stays a raw JsonArray, and so do those of addDcrDescription and getApproveInfo;
     * callers must parse the elements themselves.
     */
    public static Observable<JsonArray> processingRecords(String id) {
        return App.api.processingRecords(id).compose(new ResponseTransformer<>());
    }

    public static Observable<JsonArray> addDcrDescription(String id, String content) {
        return App.api.addDcrDescription(id, content).compose(new ResponseTransformer<>());
    }

    public static Observable<JsonArray> getApproveInfo(String id) {
        return App.api.getApproveInfo(id).compose(new ResponseTransformer<>());
    }

    /**
     * approve and acceptance send the same ApproveBody shape.
     */
    public static Observable<Empty> approve(ApproveBody body) {
        return App.api.approve(body).compose(new ResponseTransformer<>());
    }

    public static Observable<Empty> acceptance(ApproveBody body) {
        return App.api.acceptance(body).compose(new ResponseTransformer<>());
    }

    public static Observable<Employ> employList(String id) {
        return App.api.employList(id).compose(new ResponseTransformer<>());
    }

    /**
     * The three arguments go out as a map under the keys explain, id and employeeId.
     */
    public static Observable<Empty> assign(String explain, String id, String employeeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("explain", explain);
        map.put("id", id);
        map.put("employeeId", employeeId);
        return App.api.assign(map).compose(new ResponseTransformer<>());
    }

    public static Observable<RegisterCompanyInfo> comInfo(String companyId) {
        return App.api.comInfo(companyId).compose(new ResponseTransformer<>());
    }

    public static Observable<MessageDetail> getMessage(String id) {
        return App.api.getMessage(id).compose(new ResponseTransformer<>());
    }

    public static Observable<Empty> setReady(String msgId) {
        return App.api.setReady(msgId).compose(new ResponseTransformer<>());
    }

    /**
     * The id is wrapped in a one-entry map under "id", unlike getInfo, which passes the id
     * directly.
     */
    public static Observable<QualityDetailInfo> getQualityDetail(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return App.api.getQualityDetail(map).compose(new ResponseTransformer<>());
    }
}
