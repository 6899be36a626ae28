/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface whose implementation
 * Retrofit generates at run time. Each method maps to one request. Paths written without a scheme
 * are resolved against the base URL given to the Retrofit builder, while full absolute addresses
 * always go to their fixed host whatever base URL is configured. Arguments reach the server as
 * query parameters, as form fields, or as a body serialized by the configured converter. Every
 * response is unwrapped into a BaseBean of the named payload type, and the methods share no state,
 * so they can be called in any order.
 */
package com.alnoto.http;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alnoto.approval.entity.ApprovalOrder;
import com.alnoto.approval.entity.ApprovalProcessInfo;
import com.alnoto.approval.entity.ApprovalStyle;
import com.alnoto.chart.entity.PluraList;
import com.alnoto.chart.entity.ReportDataSourceList;
import com.alnoto.chart.entity.ReportStructure;
import com.alnoto.dispatch.entity.ChildDropDown;
import com.alnoto.dispatch.entity.DispatchProcessInfo;
import com.alnoto.dispatch.entity.OrderStyle;
import com.alnoto.dispatch.entity.WorkOrder;
import com.alnoto.http.entity.BaseBean;
import com.alnoto.http.entity.Empty;
import com.alnoto.http.entity.UploadLoadResult;
import com.alnoto.login.entity.User;
import com.alnoto.login.entity.VersionBean;
import com.alnoto.message.entity.MessageDetail;
import com.alnoto.message.entity.MessageRoot;
import com.alnoto.opportunity.entity.BrandInfoBox;
import com.alnoto.opportunity.entity.OpportunityAssign;
import com.alnoto.opportunity.entity.OpportunityBuild;
import com.alnoto.opportunity.entity.OpportunityDetail;
import com.alnoto.opportunity.entity.OpportunityInfo;
import com.alnoto.opportunity.entity.OpportunityProject;
import com.alnoto.opportunity.entity.OpportunityRoom;
import com.alnoto.opportunity.entity.RoomDetail;
import com.alnoto.smsplatform.AccountDetail;
import com.alnoto.smsplatform.CostRecordResult;
import com.alnoto.smsplatform.RechargeCompany;
import com.alnoto.work.entity.ApproveBody;
import com.alnoto.work.entity.AreaTask;
import com.alnoto.work.entity.CalendarPoint;
import com.alnoto.work.entity.CommitPatrolInfo;
import com.alnoto.work.entity.CommitTaskInfo;
import com.alnoto.work.entity.CommunityRoot;
import com.alnoto.work.entity.CreateCorrectiveInfo;
import com.alnoto.work.entity.DecorateDetailInfo;
import com.alnoto.work.entity.DepartRoot;
import com.alnoto.work.entity.DispatchInfo;
import com.alnoto.work.entity.Employ;
import com.alnoto.work.entity.EmployeeList;
import com.alnoto.work.entity.EmployeeRoot;
import com.alnoto.work.entity.Home;
import com.alnoto.work.entity.HouseList;
import com.alnoto.work.entity.LimitTime;
import com.alnoto.work.entity.MatterList;
import com.alnoto.work.entity.OrderDetail;
import com.alnoto.work.entity.OrderRecord;
import com.alnoto.work.entity.OrderType;
import com.alnoto.work.entity.PropertyMatterList;
import com.alnoto.work.entity.QualityCompleteInfo;
import com.alnoto.work.entity.QualityDetailInfo;
import com.alnoto.work.entity.QualityRecordInfo;
import com.alnoto.work.entity.RectificationListInfo;
import com.alnoto.work.entity.RegisterCompanyInfo;
import com.alnoto.work.entity.ScanCodeInfo;
import com.alnoto.work.entity.ScanCodeResult;
import com.alnoto.work.entity.SearchOrderRoot;
import com.alnoto.work.entity.TaskFinish;
import com.alnoto.work.entity.TicketRoot;
import com.alnoto.work.entity.TypeNum;
import com.alnoto.work.entity.VersionCheck;
import com.alnoto.work.entity.WorkMenu;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit checks each method's annotations and builds its request template when the method is
 * first invoked, so an invalid combination fails at that call rather than at compile time.
 * Returning io.reactivex.Observable requires an RxJava 2 call adapter on the Retrofit instance.
 * These Observables are cold: no request is sent until something subscribes, and each new
 * subscription sends the request again.
 */
public interface Api {

    /**
     * This is the only method here that returns a Call instead of an Observable. The caller must
     * run execute() or enqueue() itself, and a Call can be executed only once. The caller builds
     * the MultipartBody with its file parts, and the path is resolved against the base URL.
     */
    @POST("file/uploadFile")
    Call<BaseBean<UploadLoadResult>> doUploadImage(@Body MultipartBody body);

    //登录密码登录
    @FormUrlEncoded
    @POST("https://api.example/auth/loginByPassword")
    Observable<BaseBean<User>> loginByPassword(@Field("username") String username, @Field("password") String password);

    //菜单权限
    @GET("https://api.example/home/menuAuth")
    Observable<BaseBean<WorkMenu>> menuAuth(@Query("id") String id);

    //密码更新
    @POST("https://api.example/auth/updatePassword")
    Observable<BaseBean<Empty>> updatePassword(@Body Map<String, Object> requestBody);

    //发送重置密码验证码
    @POST("auth/sendResetPwdVcode")
    Observable<BaseBean<Empty>> sendResetPwdVcode(@Body Map<String, Object> map);

    //管辖项目列表
    @GET("auth/projectList")
    Observable<BaseBean<CommunityRoot>> projectList(@Query("cityName") String cityName);

    //楼栋列表
    @GET("auth/buildingList")
    Observable<BaseBean<HouseList>> buildingList(@Query("projectId") String projectId);

    //房间列表
    @GET("auth/roomList")
    Observable<BaseBean<HouseList>> roomList(@Query("buildingId") String buildingId);

    //修改登录密码
    @POST("https://api.example/auth/updateLoginPassword")
    Observable<BaseBean<Empty>> updateLoginPassword(@Body Map<String, Object> requestBody);

    //登出
    @GET("auth/loginOut")
    Observable<BaseBean<Empty>> loginOut();

    //统计终端（进入首页）
    @GET("version/activeUser")
    Observable<BaseBean<Empty>> activeUser();

    //启动应用
    @GET("version/startApp")
    Observable<BaseBean<Empty>> startApp();

    //消息列表
    @GET("ticket/msgList")
    Observable<BaseBean<MessageRoot>> msgList();

    //数字统计
    @GET("ticket/total/list")
    Observable<BaseBean<Home>> ticketList();

    //工单列表
    @POST("ticket/totalType")
    Observable<BaseBean<TypeNum>> totalType(@Body Map<String, Object> map);

    /**
     * The map is serialized as the whole JSON body, so its keys must match what the endpoint
     * expects; Retrofit does no checking of them. A null map is rejected by Retrofit before any
     * request is made.
     */
    @POST("ticket/repair")
    Observable<BaseBean<Empty>> repair(@Body Map<String, Object> map);

    //是否催办列表
    @GET("ticket/search")
    Observable<BaseBean<SearchOrderRoot>> search(@Query("ticketId") String ticketId);

    //设置消息为已读
    @GET("ticket/setReady")
    Observable<BaseBean<Empty>> setReady(@Query("msgId") String msgId);

    //获取消息详情
    @GET("ticket/getMessage")
    Observable<BaseBean<MessageDetail>> getMessage(@Query("id") String id);

    //催办接口
    @GET("ticket/urged_handle")
    Observable<BaseBean<Empty>> urged_handle(@Query("ticketId") String ticketId);

    //工单时间段统计
    @POST("ticket/getTypeDate")
    Observable<BaseBean<CalendarPoint>> getTypeDate(@Body Map<String, Object> map);

    //查询工单对应的记录
    @GET("ticket/ticketRecord")
    Observable<BaseBean<List<OrderRecord>>> ticketRecord(@Query("ticketId") String ticketId);

    //获取部门
    @Headers({"urlname:dynamic"})
    @GET("repair/getDept")
    Observable<BaseBean<DepartRoot>> getDept(@Query("ticketId") String ticketId);

    //获取工单详情
    @Headers({"urlname:dynamic"})
    @GET("repair/getTicketById")
    Observable<BaseBean<OrderDetail>> getTicketById(@Query("ticketId") String ticketId);

    //工单时限
    @Headers({"urlname:dynamic"})
    @GET("repair/timeLimit")
    Observable<BaseBean<LimitTime>> timeLimit(@Query("projectId") String projectId);

    //备注
    @Headers({"urlname:dynamic"})
    @GET("ticket/addDescription")
    Observable<BaseBean<List<OrderRecord>>> addDescription(@Query("ticketId") String ticketId,
                                                           @Query("content") String content);

    //接单
    @Headers({"urlname:dynamic"})
    @POST("repair/accept")
    Observable<BaseBean<Empty>> accept(@Query("ticketId") String ticketId);

    //接单时返回的人员
    @Headers({"urlname:dynamic"})
    @GET("repair/employeelist")
    Observable<BaseBean<EmployeeRoot>> employeelist(
            @Query("departId") String departId,
            @Query("ticketId") String ticketId);

    //工单派单
    @Headers({"urlname:dynamic"})
    @POST("repair/dispatchByDept")
    Observable<BaseBean<Empty>> dispatchByDept(@Body Map<String, Object> map);

    //部门列表
    @Headers({"urlname:dynamic"})
    @GET("repair/deptDispatch")
    Observable<BaseBean<DispatchInfo>> deptDispatch(@Query("ticketId") String ticketId);

    //获取维修人员
    @Headers({"urlname:dynamic"})
    @GET("repair/employee")
    Observable<BaseBean<EmployeeRoot>> employee(@Query("departId") String departId);

    //工单派单
    @Headers({"urlname:dynamic"})
    @POST("repair/dispatch")
    Observable<BaseBean<Empty>> dispatch(@Body Map<String, Object> map);

    //工单完成
    @Headers({"urlname:dynamic"})
    @POST("repair/complete")
    Observable<BaseBean<Empty>> complete(@Body Map<String, Object> map);

    //回访
    @Headers({"urlname:dynamic"})
    @POST("repair/visitTicket")
    Observable<BaseBean<Empty>> visitTicket(@Body Map<String, Object> map);

    /**
     * Like the other repair methods, this one sends the static header urlname: dynamic with every
     * request. Nothing in this interface reads that header or changes the URL because of it.
     */
    @Headers({"urlname:dynamic"})
    @POST("repair/refund")
    Observable<BaseBean<Empty>> refund(@Body Map<String, Object> map);

    //关闭工单
    @Headers({"urlname:dynamic"})
    @POST("repair/close")
    Observable<BaseBean<Empty>> close(@Query("ticketId") String ticketId, @Query("remarks") String remarks);

    //获取工单服务服务单
    @Headers({"urlname:dynamic"})
    @GET("repair/serviceTicket")
    Observable<BaseBean<TicketRoot>> serviceTicket(@Query("ticketId") String ticketId);

    //获取服务类别
    @Headers({"urlname:dynamic"})
    @GET("repair/ticketCategory")
    Observable<BaseBean<OrderType>> ticketCategory(@Query("parentId") String parentId, @Query("projectId") String projectId);

    //获取服务码
    @Headers({"urlname:dynamic"})
    @GET("repair/scanCode")
    Observable<BaseBean<ScanCodeResult>> scanCode(@Query("ticketId") String ticketId, @Query("subscriberCode") String subscriberCode);


    /**
     * The pending-task and completed-task calls both post a caller-built map and decode into the
     * same AreaTask type. A screen can therefore handle both lists with one response handler.
     */
    @POST("home/info/agentTask")
    Observable<BaseBean<AreaTask>> agentTask(@Body Map<String, Object> map);

    /**
     * The path is spelled exactly as the server route is written; correcting the spelling here
     * would send requests to a different route.
     */
    @POST("home/info/myComplateTask")
    Observable<BaseBean<AreaTask>> myComplateTask(@Body Map<String, Object> map);

    @GET("home/info/scanCodeInfo")
    Observable<BaseBean<ScanCodeInfo>> scanCodeInfo(@Query("qrCode") String code);

    /**
     * The relative form follows the configured base URL. Its Business twin below posts the same
     * kind of map to a fixed absolute host and decodes into the same QualityDetailInfo, so a
     * caller chooses the server by choosing the method.
     */
    @POST("taskyyg/getDetail")
    Observable<BaseBean<QualityDetailInfo>> getQualityDetail(@Body Map<String, Object> map);

    /**
     * Because the address is absolute, Retrofit ignores the base URL for this call. Changing the
     * builder's base URL will not redirect it.
     */
    @POST("https://api.example/task/getDetail")
    Observable<BaseBean<QualityDetailInfo>> getQualityDetailBusiness(@Body Map<String, Object> map);

    /**
     * This posts a caller-built map and returns the same QualityDetailInfo payload as the two
     * detail calls above.
     */
    @POST("taskyyg/getNowDetail")
    Observable<BaseBean<QualityDetailInfo>> getNowDetail(@Body Map<String, Object> map);

    /**
     * The record calls come as the same pair: a relative path and a fixed-host Business twin, both
     * decoding QualityRecordInfo.
     */
    @POST("taskyyg/getTaskRecord")
    Observable<BaseBean<QualityRecordInfo>> getTaskRecord(@Body Map<String, Object> map);

    /**
     * This is the absolute-host counterpart of getTaskRecord, with an identical signature and
     * response type.
     */
    @POST("https://api.example/task/getTaskRecord")
    Observable<BaseBean<QualityRecordInfo>> getTaskRecordBusiness(@Body Map<String, Object> map);

    /**
     * Both history-detail methods decode QualityCompleteInfo. The relative one sits under a
     * different path prefix from the neighbouring task calls, so its base segment cannot be
     * changed together with theirs.
     */
    @POST("zoneyyg/getHisDetail")
    Observable<BaseBean<QualityCompleteInfo>> getHisDetail(@Body Map<String, Object> map);

    /**
     * This is the fixed-host version of the history detail request, with the same map body and
     * payload type.
     */
    @POST("https://api.example/task/getHisDetail")
    Observable<BaseBean<QualityCompleteInfo>> getHisDetailBusiness(@Body Map<String, Object> map);

    /**
     * A typed object is posted instead of a map, so the converter turns the fields of
     * CommitTaskInfo into the body. Renaming a field changes the JSON key unless the converter is
     * told otherwise.
     */
    @POST("taskyyg/dealGCTask")
    Observable<BaseBean<TaskFinish>> dealGCTask(@Body CommitTaskInfo commitTaskInfo);

    /**
     * The same CommitPatrolInfo type feeds both patrol submissions. A filled object can be sent
     * either to the base URL or to the fixed host below without being rebuilt.
     */
    @POST("taskyyg/dealInspectionTask")
    Observable<BaseBean<TaskFinish>> dealInspectionTask(@Body CommitPatrolInfo commitPatrolInfo);

    /**
     * This is the absolute-host twin of dealInspectionTask, returning the same TaskFinish result.
     */
    @POST("https://api.example/task/dealInspectionTask")
    Observable<BaseBean<TaskFinish>> dealInspectionBusinessTask(@Body CommitPatrolInfo commitPatrolInfo);

    /**
     * projectId is sent as a query parameter on a GET. A null value drops the parameter entirely
     * instead of sending an empty one.
     */
    @GET("taskyyg/getEmployeelist")
    Observable<BaseBean<EmployeeList>> getEmployeelist(@Query("projectId") String projectId);

    /**
     * The typed CreateCorrectiveInfo body is serialized by the converter, and only a success or
     * failure envelope comes back, carried by Empty.
     */
    @POST("taskyyg/createTicket")
    Observable<BaseBean<Empty>> createTicket(@Body CreateCorrectiveInfo createCorrectiveInfo);

    /**
     * The filter and paging keys in the map are passed through unchanged and decoded into
     * RectificationListInfo.
     */
    @POST("taskyyg/queryTicket")
    Observable<BaseBean<RectificationListInfo>> queryTicket(@Body Map<String, Object> map);

    /**
     * id is the only input; the response is decoded into Employ.
     */
    @GET("dcr/employList")
    Observable<BaseBean<Employ>> employList(@Query("id") String id);

    /**
     * This overloads approve. The version taking ApproveBody goes to one route, and the version
     * taking a Map further down posts to a different route. Java picks between them by the
     * argument's static type, so passing a Map reaches the other endpoint.
     */
    @POST("dcr/approve")
    Observable<BaseBean<Empty>> approve(@Body ApproveBody approveBody);

    /**
     * This reuses the ApproveBody type of approve, so a body built for approval can be posted here
     * as well without changes.
     */
    @POST("dcr/acceptance")
    Observable<BaseBean<Empty>> acceptance(@Body ApproveBody approveBody);

    /**
     * The assignment data is carried in an untyped map body, so its key names are checked only by
     * the server.
     */
    @POST("dcr/assign")
    Observable<BaseBean<Empty>> assign(@Body Map<String, Object> map);

    /**
     * The payload is left as a raw Gson JsonArray, so callers walk the elements themselves. The
     * configured converter must be able to build Gson tree types for this to decode.
     */
    @GET("dcr/processingRecords")
    Observable<BaseBean<JsonArray>> processingRecords(@Query("id") String id);

    /**
     * The description text goes in the query string of a GET, so Retrofit URL-encodes it and long
     * text lengthens the URL. The Java name differs from the ticket addDescription method, which
     * has a different path and return type.
     */
    @GET("dcr/addDescription")
    Observable<BaseBean<JsonArray>> addDcrDescription(@Query("id") String id, @Query("content") String content);

    /**
     * Like processingRecords, this returns an untyped JsonArray that callers must interpret.
     */
    @GET("dcr/getApproveInfo")
    Observable<BaseBean<JsonArray>> getApproveInfo(@Query("id") String id);

    /**
     * The response is decoded into the typed DecorateDetailInfo model instead of a raw tree.
     */
    @GET("dcr/getInfo")
    Observable<BaseBean<DecorateDetailInfo>> getInfo(@Query("id") String id);

    /**
     * The parameter is named id in Java but sent as companyId in the query string.
     */
    @GET("dcr/comInfo")
    Observable<BaseBean<RegisterCompanyInfo>> comInfo(@Query("companyId") String id);

    /**
     * This returns a Gson JsonObject, while getWorkStructure and getApproveStructure return
     * fastjson JSONObject. The converter in use must therefore be able to produce both tree types.
     */
    @GET("dcr/verifyType")
    Observable<BaseBean<JsonObject>> verifyType(@Query("id") String id);

    /**
     * A bare GET with no parameters, so whatever it acts on is decided by the server, for example
     * from the request's session or headers.
     */
    @GET("dcr/syncTodo")
    Observable<BaseBean<Empty>> syncTodo();

    //添加用户意见
    @POST("opinion/addOpinion")
    Observable<BaseBean<Empty>> addOpinion(@Body Map<String, Object> map);

    //代办事项
    @POST("process/upcomingList")
    @Headers({"urlname:dynamic"})
    Observable<BaseBean<ApprovalOrder>> upcomingList(@Body Map<String, Object> map);

    //已办事项
    @Headers({"urlname:dynamic"})
    @POST("process/doneList")
    Observable<BaseBean<ApprovalOrder>> doneList(@Body Map<String, Object> map);

    //待办事项审核结果
    @POST("process/approve")
    Observable<BaseBean<Empty>> approve(@Body Map<String, Object> map);

    //注册设备
    @GET("version/registerDevice")
    Observable<BaseBean<Empty>> registerDevice(@Query("deviceId") String deviceId);

    //常规版本升级
    @GET("version/versionCheck")
    Observable<BaseBean<VersionCheck>> versionCheck();

    //强制版本升级
    @GET("version/versionCheck")
    Observable<BaseBean<VersionBean>> versionCheck(@Query("type") int type);

    //版本更新
    @GET("version/versionUpdate")
    Observable<BaseBean<Empty>> versionUpdate(@Query("newVersion") String newVersion);

    //根据用户请求获取用户审批信息
    @POST("process/commentsInfo")
    Observable<BaseBean<ApprovalProcessInfo>> commentsInfo(@Body Map<String, Object> map);

    //根据用户请求获取用户审批信息
    @POST("https://api.example/process/getApproveLogs")
    Observable<BaseBean<ApprovalProcessInfo>> getApproveLogs(@Body Map<String, Object> map);

    //获取审批数量
    @GET("https://api.example/process/count")
    Observable<BaseBean<Home>> getApproveCount();

    //获取待审批数量
    @POST("process/upcomingCount")
    Observable<BaseBean<Home>> getPropertyApproveCount();

    //获取报表结构体
    @POST("https://report.example/rep-app/getReportStructure")
    Observable<BaseBean<ReportStructure>> getReportStructure(@Body Map<String, Object> map);

    //获取报表筛选器数据
    @POST("https://report.example/rep-app/getReportFilterData")
    Observable<BaseBean<PluraList>> getReportFilterData(@Body Map<String, Object> map);

    //获取报表数据
    @POST("https://report.example/rep-app/getReportChartData")
    Observable<BaseBean<ReportDataSourceList>> getReportChartData(@Body Map<String, Object> map);

    //查询待办统计数量
    @POST("https://report.example/todolist-app/getTdTodolistCount")
    Observable<BaseBean<Home>> getTaskMattersCount(@Body Map<String, Object> map);

    //代办事项列表
    @POST("https://report.example//todolist-app/listPaged")
    Observable<BaseBean<MatterList>> getMattersList(@Body Map<String, Object> map);

    //物业管理列表
    @POST("ticket/listByType")
    Observable<BaseBean<PropertyMatterList>> listByType(@Body Map<String, Object> map);

    //任务派单池
    @POST("https://api.example/task/taskViewPageList")
    Observable<BaseBean<MatterList>> getOrderPoolList(@Body Map<String, Object> map);

    //司美通号码余额查询
    @GET("sms/acm/getAccountDetail")
    Observable<BaseBean<AccountDetail>> getAccountDetail();

    //司美通充值单位信息
    @GET("sms/acm/getRechargeCompanyInfo")
    Observable<BaseBean<RechargeCompany>> getRechargeCompanyInfo();

    //司美通充值
    @POST("sms/acm/appRecharge")
    Observable<BaseBean<Empty>> appRecharge(@Body Map<String, Object> map);

    //司美通扣费记录
    @POST("sms/record/listYygRecords")
    Observable<BaseBean<CostRecordResult>> getCostRecord(@Body Map<String, Object> map);

    //服务类别
    @POST("https://report.example//wrr/getSelectorData")
    Observable<BaseBean<ChildDropDown>> getSelectorData(@Body Map<String, Object> map);

    //工作单列表
    @POST("https://report.example//wrr/listWorkOrderList")
    Observable<BaseBean<WorkOrder>> getWorkOrderList(@Body Map<String, Object> map);

    //工作单分页条样式
    @POST("https://report.example//wrr/getWorkOrderStyle")
    Observable<BaseBean<OrderStyle>> getWorkOrderStyle(@Body Map<String, Object> map);

    //工作单主页面样式
    @POST("https://report.example//wrr/getWorkStyle")
    Observable<BaseBean<ApprovalStyle>> getWorkStyle(@Body Map<String, Object> map);

    //工作单添加样式
    @POST("https://report.example//wrr/getWorkStructure")
    Observable<BaseBean<JSONObject>> getWorkStructure(@Body Map<String, Object> map);

    //工作单加载流程
    @POST("https://report.example//wrr/getWorkProcess")
    Observable<BaseBean<DispatchProcessInfo>> getWorkProcess(@Body Map<String, Object> map);

    //工作单请求表单数据
    @POST("https://report.example//wrr/requestData")
    Observable<BaseBean<Empty>> requestData(@Body Map<String, Object> map);

    //审批单分页条样式
    @POST("https://report.example/approve/getApproveStyle")
    Observable<BaseBean<ApprovalStyle>> getApproveStyle(@Body Map<String, Object> map);

    //审批单主页面样式
    @POST("https://report.example/approve/getApproveStructure")
    Observable<BaseBean<JSONObject>> getApproveStructure(@Body Map<String, Object> map);

    //机会列表
    @POST("https://api.example/business-manage/listPaged")
    Observable<BaseBean<OpportunityInfo>> getOpportunityList(@Body Map<String, Object> map);

    //获取楼栋列表
    @GET("https://api.example/auth/buildingList")
    Observable<BaseBean<OpportunityBuild>> getOpportunityBuildList(@Query("projectId") String projectId);

    //获取房间列表
    @GET("https://api.example/auth/roomList")
    Observable<BaseBean<OpportunityRoom>> getOpportunityRoomList(@Query("buildingId") String buildingId);

    //获取房间详情
    @GET("https://api.example/auth/getRoomDetail")
    Observable<BaseBean<RoomDetail>> getRoomDetail(@Query("roomId") String roomId);

    //获取项目列表
    @GET("https://api.example/auth/projectList")
    Observable<BaseBean<OpportunityProject>> getOpportunityProjectList(@Query("resource") String resource);

    //添加业务机会
    @POST("https://api.example/business-manage/create")
    Observable<BaseBean<Empty>> createBusiness(@Body Map<String, Object> map);

    //获取品牌列表以及房间大小
    @GET("https://api.example/business-manage/getBrandInfoBox")
    Observable<BaseBean<BrandInfoBox>> getBrandInfoBox();

    //业务机会详情
    @GET("https://api.example/business-manage/getDetail")
    Observable<BaseBean<OpportunityDetail>> getOpportunityDetail(@Query("id") String id);

    //业务机会编辑
    @POST("https://api.example/business-manage/update")
    Observable<BaseBean<Empty>> updateBusiness(@Body Map<String, Object> map);

    //单个业务机会分派
    @POST("https://api.example/business-manage/assignBusiness")
    Observable<BaseBean<Empty>> assignBusiness(@Body Map<String, Object> map);

    //添加业务机会的跟进记录
    @POST("https://api.example/business-manage/addAssignBusiness")
    Observable<BaseBean<Empty>> addAssignBusiness(@Body Map<String, Object> map);

    //批量机会分派
    @POST("https://api.example/business-manage/listOperatePaged")
    Observable<BaseBean<OpportunityAssign>> getAssignList(@Body Map<String, Object> map);

    //删除业务机会
    @GET("https://api.example/business-manage/delete")
    Observable<BaseBean<Empty>> deleteBusiness(@Query("id") String id);

    //业务机会点击发送验证码获取smstoken
    @POST("https://api.example/auth/sendVcode")
    Observable<BaseBean<Empty>> sendVcode(@Body Map<String, Object> map);

    //重置密码
    @POST("https://api.example/auth/updatePassword")
    Observable<BaseBean<Empty>> resetpwd(@Body Map<String, Object> map);

    //洗楼转化
    @POST("https://api.example/business-manage/transformBusiness")
    Observable<BaseBean<Empty>> transformBusiness(@Body Map<String, Object> map);

}
