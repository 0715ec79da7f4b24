/*
 * Builds the request descriptions for the app's server calls. Each static method creates a new
 * ClientBean for one server path, sets its HTTP method, and fills it with key/value parameters or
 * headers before returning it. The caller sends the request, because nothing here sends, stores or
 * shares state. Paged lists send a start value with a length, usually a fixed 10. Some ids are
 * built into the path or query string by concatenation instead of going through put. Nested lists
 * travel as org.json JSONArray and JSONObject values, some of them built here from request objects
 * or from JSON text through GsonUtils.
 */
package com.zp.data.client;

import android.text.TextUtils;

import com.zp.data.bean.BussinessReq;
import com.zp.data.bean.PartyClassPubReq;
import com.zp.data.bean.PubNotifyReq;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has only static factory methods and no fields, so each call is independent of the others and
 * calls need no particular order.
 */
public class ClientBeanUtils {


    /**
     * Index request for the party section: a POST with no parameters, so only the path and method
     * go out.
     */
    public static ClientBean getParty(){
        ClientBean clientBean = new ClientBean("/bs/party/app/index");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        return clientBean;
    }

    /**
     * The apply, pay and roster permission checks follow one pattern: a GET with no parameters
     * whose answer the caller reads. They differ only in the middle path segment.
     */
    public static ClientBean verifyApplyPermission() {
        ClientBean clientBean = new ClientBean("/bs/party/apply/permission");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    /**
     * Same shape as verifyApplyPermission, on the pay path.
     */
    public static ClientBean verifyPayPermission() {
        ClientBean clientBean = new ClientBean("/bs/party/pay/permission");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    /**
     * Same shape as verifyApplyPermission, on the roster path.
     */
    public static ClientBean verifyRosterPermission() {
        ClientBean clientBean = new ClientBean("/bs/party/roster/permission");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }


    /**
     * Uses a paged list path, but no start or length is added here, unlike most list calls in this
     * class.
     */
    public static ClientBean getPartyPayMoneyList() {
        ClientBean clientBean = new ClientBean("/bs/party/pay/page/app");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    /**
     * The id is concatenated into the path, so id 7 gives /bs/party/pay/7, and nothing is added
     * through put.
     */
    public static ClientBean getPartyPayMoneyPay(int id) {
        ClientBean clientBean = new ClientBean("/bs/party/pay/" + id);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    /**
     * A PUT whose id is carried in a query string built by hand, so id 7 gives
     * /bs/party/pay/paid?id=7, instead of going through put.
     */
    public static ClientBean getPartyPayChange(int id) {
        ClientBean clientBean = new ClientBean("/bs/party/pay/paid?" + "id=" + id);
        clientBean.setHttpType(ClientBean.HttpType.PUT);
        return clientBean;
    }

    public static ClientBean getPartyBranchList() {
        ClientBean clientBean = new ClientBean("/bs/party/roster/branch");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    /**
     * Overload with no branch, so no partyBranch key is sent. The overload below adds that key.
     */
    public static ClientBean getPartyRosterList() {
        ClientBean clientBean = new ClientBean("/bs/party/roster/get");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    /**
     * Same path as the no-argument overload. partyBranch is put without a null or empty check, so
     * those values go out as given.
     */
    public static ClientBean getPartyRosterList(String partyBranch) {
        ClientBean clientBean = new ClientBean("/bs/party/roster/get");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("partyBranch", partyBranch);
        return clientBean;
    }

    /**
     * Roster detail, keyed by idCard as a parameter.
     */
    public static ClientBean getPartyRosterDetail(String idCard) {
        ClientBean clientBean = new ClientBean("/bs/party/roster/getDetail");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("idCard", idCard);
        return clientBean;
    }

    /**
     * Looks up user info on the apply path by idCard. getPartyRosterDetail uses the same key on
     * the roster path.
     */
    public static ClientBean getPartyInfoOnCardId(String idCard) {
        ClientBean clientBean = new ClientBean("/bs/party/apply/user/info");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("idCard", idCard);
        return clientBean;
    }


    /**
     * All fifteen string parameters are put, each under its own key. The put calls run in
     * alphabetical key order, not parameter order, so match by key name when adding or changing a
     * field. No value is checked, so null or empty strings go out as given.
     */
    public static ClientBean getPartyInTo(String idCard, String name, String sex, String birthday, String age, String nation, String education, String career, String company, String address, String teacher, String phone, String activeDate, String applyBookDate, String remark) {
        ClientBean clientBean = new ClientBean("/bs/party/apply");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.setUserUpJson(true);
        clientBean.put("activeDate", activeDate);
        clientBean.put("address", address);
        clientBean.put("age", age);
        clientBean.put("applyBookDate", applyBookDate);
        clientBean.put("birthday", birthday);
        clientBean.put("career", career);
        clientBean.put("company", company);
        clientBean.put("education", education);
        clientBean.put("idCard", idCard);
        clientBean.put("name", name);
        clientBean.put("nation", nation);
        clientBean.put("phone", phone);
        clientBean.put("remark", remark);
        clientBean.put("sex", sex);
        clientBean.put("teacher", teacher);
        return clientBean;
    }


    public static ClientBean getPartyIntoList(){
        ClientBean clientBean = new ClientBean("/bs/party/apply/page/app");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    /**
     * The id is concatenated into the path, so id 3 gives /bs/party/apply/3.
     */
    public static ClientBean getPartyIntoDetail(int id){
        ClientBean clientBean = new ClientBean("/bs/party/apply/"+id);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    /**
     * A POST with no parameters, like getParty.
     */
    public static ClientBean getPartyNewsTitle(){
        ClientBean clientBean = new ClientBean("/bs/party/app/news");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        return clientBean;
    }

    /**
     * categoryId selects the list and length is fixed at 10. page is sent as start without being
     * multiplied by length, so page 2 gives start 2 and length 10.
     */
    public static ClientBean getPartyNewsList(String categoryId,int page){
        ClientBean clientBean = new ClientBean("/bs/information/getInformationByCategoryIdWithPage");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("categoryId",categoryId);
        clientBean.put("length",10);
        clientBean.put("start",page);
        return clientBean;
    }

    /**
     * Index request for the poverty section, a POST with no parameters.
     */
    public static ClientBean getHelpPoorIndex(){
        ClientBean clientBean = new ClientBean("/bs/poverty/app/index");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        return clientBean;
    }


    /**
     * A GET that still sets setUserUpJson. queryType is its only parameter.
     */
    public static ClientBean getHelpPoorVillageList(String queryType){
        ClientBean clientBean = new ClientBean("/bs/poverty/village/list");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("queryType",queryType);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * areaId goes under the key familyVillage, not areaId. name is put even when empty, and page
     * goes to start unchanged with length fixed at 10.
     */
    public static ClientBean getHelpPoorFamilyList(String areaId,String queryType,String name,int page ){
        ClientBean clientBean = new ClientBean("/bs/poverty/poorInfoPage");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("familyVillage", areaId);
        clientBean.put("queryType", queryType);
        clientBean.put("name", name);
        clientBean.put("length", 10);
        clientBean.put("start",page);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * The three familyimgs methods share one path and differ by method. GET reads with only
     * idCard, while POST and DELETE also carry imgsDTOList.
     */
    public static ClientBean getFamilyImgs(String idcCard){
        ClientBean clientBean = new ClientBean("/bs/poverty/familyimgs");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("idCard", idcCard);
        return clientBean;
    }


    /**
     * The JSONArray is stored as given, so the caller sets the layout of its elements.
     */
    public static ClientBean postFamilyImgs(String idcCard, JSONArray array ){
        ClientBean clientBean = new ClientBean("/bs/poverty/familyimgs");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("idCard", idcCard);
        clientBean.put("imgsDTOList", array);
        clientBean.setUserUpJson(true);

        return clientBean;
    }



    /**
     * A DELETE that carries the same keys as the POST above, including the image list, and sets
     * the same flag.
     */
    public static ClientBean delFamilyImgs(String idcCard, JSONArray array){
        ClientBean clientBean = new ClientBean("/bs/poverty/familyimgs");
        clientBean.setHttpType(ClientBean.HttpType.DELETE);
        clientBean.put("idCard", idcCard);
        clientBean.put("imgsDTOList",array);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * typeId goes under the key subsidyType.
     */
    public static ClientBean getSubsidyList(String idcCard,String typeId){
        ClientBean clientBean = new ClientBean("/bs/subsidy/subsidyList");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("idCard", idcCard);
        clientBean.put("subsidyType",typeId);
        return clientBean;
    }

    /**
     * Two separate detail endpoints share the same idCard key: poorFamilyInfo here and
     * poorInfoDetail in the next method.
     */
    public static ClientBean getHelpPoorFamilyDetail(String idCard){
        ClientBean clientBean = new ClientBean("/bs/poverty/poorFamilyInfo");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("idCard", idCard);
        return clientBean;
    }

    public static ClientBean getHelpPoorInfoDetail(String idCard){
        ClientBean clientBean = new ClientBean("/bs/poverty/poorInfoDetail");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("idCard", idCard);
        return clientBean;
    }




    /**
     * POST on the apply-record page path with a fixed length of 10.
     */
    public static ClientBean getHelpPoorChangeRauditList(String auditStatus,int queryStatus,String page){
        ClientBean clientBean = new ClientBean("/bs/poverty/applyRecordPage");
        clientBean.setHttpType(ClientBean.HttpType.POST);

        // auditStatus is wrapped in a one-element JSONArray only when it is non-empty. Null or
        // empty leaves the key out, so no status filter is sent.
        if (!TextUtils.isEmpty(auditStatus)) {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(auditStatus);
            clientBean.put("auditStatus", jsonArray);
        }

        // queryStatus is mapped, not passed through: 1 becomes queryType 0, and any other value,
        // such as 0 or 2, becomes queryType 1.
        clientBean.put("queryType",queryStatus==1?0:1);
        clientBean.put("length",10);
        // page is a String here and goes to start unchanged.
        clientBean.put("start",page);
        clientBean.setUserUpJson(true);

        return clientBean;
    }




    /**
     * The id travels as a GET parameter. The next method posts the same id together with the audit
     * result.
     */
    public static ClientBean getHelpPoorChangeRauditDetail(int id){
        ClientBean clientBean = new ClientBean("/bs/poverty/applyRecord");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("id",id);
        return clientBean;
    }






    /**
     * status and result go under auditStatus and auditorComment, and neither is checked before
     * sending.
     */
    public static ClientBean getHelpPoorChangeRauditDetailAudit(int id,String status,String result){
        ClientBean clientBean = new ClientBean("/bs/poverty/applyAudit");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("id",id);
        clientBean.put("auditStatus",status);
        clientBean.put("auditorComment",result);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * type is always the string "3", sent next to the caller's tableCode.
     */
    public static ClientBean getTable(String tableCode){
        ClientBean clientBean = new ClientBean("/bs/table/field/device/getByTableCode");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("tableCode",tableCode);
        clientBean.put("type","3");
        return clientBean;
    }



    /**
     * The three lookup values go under keys that match their parameter names, with no empty
     * checks.
     */
    public static ClientBean byCond(String tableCode,String tableFieldCode,String tableFieldValue){
        ClientBean clientBean = new ClientBean("/bs/info/byCond");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("tableCode",tableCode);
        clientBean.put("tableFieldCode", tableFieldCode);
        clientBean.put("tableFieldValue",tableFieldValue);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * Same path, method and key as getBussinessSelect, so the two build identical requests.
     */
    public static ClientBean getDictionary(String name){
        ClientBean clientBean = new ClientBean("/bs/dictionary/values");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("dictionaryKey",name);
        return clientBean;
    }


    public static ClientBean getTableTagList() {
        ClientBean clientBean = new ClientBean("/bs/table/tagList");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }


    /**
     * Full area tree on the hm path. getCityTree asks a different hm area path.
     */
    public static ClientBean getArea(){
        ClientBean clientBean = new ClientBean("/hm/area/allTree");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }


    /**
     * changePersonalInfo, addPoorInfo and changeBackInfo all send the change list under
     * applyRecordDetailList. They differ in path and in the extra keys: idCard alone here, idCard
     * with familyNo in addPoorInfo, and id with idCard in changeBackInfo.
     */
    public static ClientBean changePersonalInfo(String idCard,JSONArray array){
        ClientBean clientBean = new ClientBean("/bs/poverty/updatePoorInfo");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("idCard",idCard);

            clientBean.put("applyRecordDetailList", array);
            clientBean.setUserUpJson(true);

        return clientBean;
    }



    /**
     * familyNo is put next to idCard, and neither is checked.
     */
    public static ClientBean addPoorInfo(String idCard,String familyNo,JSONArray array){
        ClientBean clientBean = new ClientBean("/bs/poverty/addPoorInfo");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("idCard",idCard);
        clientBean.put("familyNo",familyNo);

        clientBean.put("applyRecordDetailList", array);
        clientBean.setUserUpJson(true);

        return clientBean;
    }


    /**
     * The record id is sent as a parameter, not in the path.
     */
    public static ClientBean changeBackInfo(int id,String idCard,JSONArray array){
        ClientBean clientBean = new ClientBean("/bs/poverty/updApplyRecordDetail");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("id",id);
        clientBean.put("idCard",idCard);
        clientBean.put("applyRecordDetailList", array);
        clientBean.setUserUpJson(true);

        return clientBean;
    }


    /**
     * Form-encoded login: both headers are set explicitly and setUserUpJson is not called.
     * grant_type "password" and scope "server" are fixed values sent with the credentials, the
     * parameter pair used by the OAuth2 password grant.
     */
    public static ClientBean doLogin(String account, String password) {
        ClientBean clientBean = new ClientBean("/auth/oauth/token");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("username", account);
        clientBean.put("password", password);
        clientBean.put("grant_type", "password");
        clientBean.put("scope", "server");
        clientBean.putHeader("Accept", "*/*");
        clientBean.putHeader("Content-Type", "application/x-www-form-urlencoded");
        return clientBean;
    }

    /**
     * 获取验证码
     *
     * @param phone 手机
     * @return
     */
    public static ClientBean getVerifyCode(String phone) {
        // Shares its path with doVerifyCode. This GET sends phone only, while doVerifyCode posts
        // code and mobile.
        ClientBean clientBean = new ClientBean("/bs/verificationcode");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("phone", phone);
        return clientBean;
    }

    /**
     * 验证验证码
     *
     * @param captche 验证码
     * @param mobile  手机号
     * @return
     */
    public static ClientBean doVerifyCode(String captche, String mobile) {
        // The key names differ from getVerifyCode: the number goes under mobile here, but under
        // phone there.
        ClientBean clientBean = new ClientBean("/bs/verificationcode");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("code", captche);
        clientBean.put("mobile", mobile);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    /**
     * Only the new password is sent, under newpassword1, with no old password, unlike modifyPwd.
     */
    public static ClientBean resetPwd(String new_pwd) {
        ClientBean clientBean = new ClientBean("/admin/user/updateInitPassword");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("newpassword1", new_pwd);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    /**
     * Uses the same newpassword1 key as resetPwd, with phone added next to it.
     */
    public static ClientBean userForgetPassword(String phone, String pwd) {
        ClientBean clientBean = new ClientBean("/admin/user/userForgetPassword");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("newpassword1", pwd);
        clientBean.put("phone", phone);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    public static ClientBean getAppHome() {
        ClientBean clientBean = new ClientBean("/bs/noticeboard/page/app");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        // Same path as getNotifyList, but fixed to the first request: start MyConfig.START_SIZE,
        // length 5, and no tag.
        clientBean.put("length", 5);
        clientBean.put("start", MyConfig.START_SIZE);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    /**
     * getHomeApps, getAppAuthFlag and getInfoCheckCount are GETs on the userhomeapp path that set
     * setUserUpJson but put no parameters.
     */
    public static ClientBean getHomeApps() {
        ClientBean clientBean = new ClientBean("/bs/userhomeapp/getHomeApps");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    public static ClientBean getAppAuthFlag() {
        ClientBean clientBean = new ClientBean("/bs/userhomeapp/getAppAuthFlag");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    /**
     * appCodes carries the caller's array as given.
     */
    public static ClientBean updHomeApp(JSONArray array) {
        ClientBean clientBean = new ClientBean("/bs/userhomeapp/updHomeApp");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("appCodes", array);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    public static ClientBean getInfoCheckCount() {
        ClientBean clientBean = new ClientBean("/bs/userhomeapp/getInfoCheckCount");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    /**
     * Current user on the admin path, a GET with no parameters.
     */
    public static ClientBean getMine() {
        ClientBean clientBean = new ClientBean("/admin/user/current/get");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }


    /**
     * Parameters are ordered (new, old): pwd goes to newpassword1 and old_pwd goes to oldPassword.
     */
    public static ClientBean modifyPwd(String pwd, String old_pwd) {
        ClientBean clientBean = new ClientBean("/admin/user/userUpdPassword");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("newpassword1", pwd);
        clientBean.put("oldPassword", old_pwd);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    /**
     * 修改手机号
     *
     * @param captche 验证码
     * @param mobile  手机号
     * @return
     */
    public static ClientBean modifyPhone(String captche, String mobile) {
        // Same code and mobile keys as doVerifyCode, but on the phone-edit path.
        ClientBean clientBean = new ClientBean("/bs/verificationcode/phone/edit");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("code", captche);
        clientBean.put("mobile", mobile);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    /**
     * input is sent as realName without trimming or an empty check.
     */
    public static ClientBean getUserList(String input) {
        ClientBean clientBean = new ClientBean("/admin/user/list");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("realName", input);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    /**
     * The id is concatenated into the path, so id 12 gives /admin/user/12.
     */
    public static ClientBean getUserById(int id) {
        ClientBean clientBean = new ClientBean("/admin/user/" + id);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    /**
     * 查询当前组织下的人员
     *
     * @param id 组织id
     * @return
     */
    public static ClientBean getNoticeReceiver(int id) {
        // deptId goes into the query string by concatenation, not through put.
        ClientBean clientBean = new ClientBean("/admin/dept/app/noticeReceiver/list?deptId=" + id);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }


    /**
     * start is passed through with length fixed at 10.
     */
    public static ClientBean getNotifyList(int start, int tag) {
        ClientBean clientBean = new ClientBean("/bs/noticeboard/page/app");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("start", start);
        clientBean.put("length", 10);
        // A tag of -1 leaves the key out, so -1 means no tag filter. Any other value, including 0,
        // is sent.
        if (tag != -1)
            clientBean.put("tag", tag);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    /**
     * The notice id is concatenated into the path.
     */
    public static ClientBean getNotifyDetail(int id) {
        ClientBean clientBean = new ClientBean("/bs/noticeboard/" + id);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    /**
     * Copies a PubNotifyReq into the request field by field. Its two lists become JSONArrays only
     * when non-empty, so a null or empty list leaves its key out rather than sending an empty
     * array.
     */
    public static ClientBean doPubNotify(PubNotifyReq req) {
        ClientBean clientBean = new ClientBean("/bs/noticeboard");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("id", req.getId());
        // content goes through putEmpty instead of put, so it follows whatever rule ClientBean
        // gives that method.
        clientBean.putEmpty("content", req.getContent());

        if (req.getFileList() != null && req.getFileList().size() > 0) {
            JSONArray array = new JSONArray();
            // Each file becomes a JSONObject with id, fileName, fileUrl, fileType and uuid, added
            // through GsonUtils in list order.
            for (PubNotifyReq.FileListBean bean : req.getFileList()) {
                JSONObject json = new JSONObject();
                GsonUtils.put(json, "id", bean.getId());
                GsonUtils.put(json, "fileName", bean.getFileName());
                GsonUtils.put(json, "fileUrl", bean.getFileUrl());
                GsonUtils.put(json, "fileType", bean.getFileType());
                GsonUtils.put(json, "uuid", bean.getUuid());
                GsonUtils.put(array, json);
            }
            clientBean.put("fileList", array);
        }

        // meetingPlace and meetingTime are put with no null check.
        clientBean.put("meetingPlace", req.getMeetingPlace());
        clientBean.put("meetingTime", req.getMeetingTime());


        if (req.getReceiverList() != null && req.getReceiverList().size() > 0) {
            JSONArray array = new JSONArray();

            // Receiver ids are copied one by one, in list order.
            for (Integer bean : req.getReceiverList()) {
                GsonUtils.put(array, bean);
            }
            clientBean.put("receiverList", array);
        }
        clientBean.put("status", req.getStatus());
        // tag is sent only when non-null. topFlag and type that follow are put with no check.
        if (req.getTag() != null)
            clientBean.put("tag", req.getTag());
        clientBean.put("topFlag", req.getTopFlag());
        clientBean.put("type", req.getType());
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    /**
     * Draft notice, a GET with no parameters.
     */
    public static ClientBean getDraft() {
        ClientBean clientBean = new ClientBean("/bs/noticeboard/draft");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    /**
     * A DELETE that carries the id in a query string built by concatenation.
     */
    public static ClientBean delNotify(int id) {
        ClientBean clientBean = new ClientBean("/bs/noticeboard/app/remove?id=" + id);
        clientBean.setHttpType(ClientBean.HttpType.DELETE);
        return clientBean;
    }

    /**
     * Sets only the upload path and POST method, with no file or parameter added here.
     */
    public static ClientBean getUploadClient(){
        ClientBean clientBean = new ClientBean("/bs/information/uploadFile");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        return clientBean;
    }

    /**
     * POST on the workflow app page path with no paging keys.
     */
    public static ClientBean getBussiness() {
        ClientBean clientBean = new ClientBean("/bs/wf/page/app");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        return clientBean;
    }

    /**
     * Both this method and the next send their argument under idCard, although the parameter is
     * named id.
     */
    public static ClientBean getPersonInfoById(String id) {
        ClientBean clientBean = new ClientBean("/bs/wx/work/getPersonalInfoByIdCard");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("idCard", id);
        return clientBean;
    }

    public static ClientBean getPersonInsuranceById(String id) {
        ClientBean clientBean = new ClientBean("/bs/wx/work/getMedicalInsuranceByIdCard");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("idCard", id);
        return clientBean;
    }

    //获取下拉树
    public static ClientBean getCityTree(){
        // Dropdown area tree from the getXxcApp path, separate from getArea's full tree.
        ClientBean clientBean = new ClientBean("/hm/area/getXxcApp");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //获取进度查询列表
    public static ClientBean getBussinessProgress() {
        // Progress list, a GET with no parameters.
        ClientBean clientBean = new ClientBean("/bs/wx/work/getByWaitUserNo");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //查询我的业务列表
    public static ClientBean getBussinessWork(int start, int status) {
        // status filters the list, start is passed through, and length is fixed at 10.
        ClientBean clientBean = new ClientBean("/bs/wf/page");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("start", start);
        clientBean.put("length", 10);
        clientBean.put("status", status);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //我的业务搜索
    public static ClientBean searchBussinessWork(int start, int status,String param){
        // Same path and keys as getBussinessWork plus param, but with length 100, so one search
        // page can hold ten times the rows of a normal list page.
        ClientBean clientBean = new ClientBean("/bs/wf/page");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("start", start);
        clientBean.put("length", 100);
        clientBean.put("status", status);
        clientBean.put("param",param);
        clientBean.setUserUpJson(true);
        return  clientBean;
    }

    //获取新增业务分类列表
    public static ClientBean getBussinessAppending() {
        // Same path as getBussinessType, which uses POST with setUserUpJson instead of this GET
        // with no parameters.
        ClientBean clientBean = new ClientBean("/bs/workconfigure/List");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //新增业务
    public static ClientBean addBussiness(BussinessReq req) {
        // Copies fields from BussinessReq. The phone is sent twice, under phone and under
        // contactNum, channel is fixed to "app", and start 1 with length 10 are sent too.
        ClientBean clientBean = new ClientBean("/bs/wx/work/addWork");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("applyUserName", req.getApplyUserName());
        clientBean.put("applyUserNo", req.getApplyUserNo());
        clientBean.put("formInfo", req.getFormInfo());
        clientBean.put("workConfigureId", req.getWorkConfigureId());
        clientBean.put("start", 1);
        clientBean.put("length", 10);
        clientBean.put("opinion", req.getOpinion());
        clientBean.put("phone", req.getPhone());
        clientBean.put("contactNum", req.getPhone());
        clientBean.put("locationId", req.getLocationId());
        clientBean.put("location", req.getLocation());
        clientBean.put("channel", "app");
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //获取新增业务的选项
    public static ClientBean getWorkInfo(int id){
        // The configuration id is sent as a GET parameter.
        ClientBean clientBean = new ClientBean("/bs/wx/work/getWorkConfigure");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("id", id);
        return clientBean;
    }

    //根据数据字典获取下拉选项
    public static ClientBean getBussinessSelect(String dictionaryKey) {
        // Builds the same request as getDictionary.
        ClientBean clientBean = new ClientBean("/bs/dictionary/values");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("dictionaryKey",dictionaryKey);
        return clientBean;
    }


    //业务详情
    public static ClientBean getBussinessDetail(String id) {
        // The id is a String concatenated into the path.
        ClientBean clientBean = new ClientBean("/bs/work/info/" + id);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //进度查询获取审核步骤
    public static ClientBean getApprovalStep(String id,String opinion) {
        // opinion is added only when non-empty. start 1 and length 10 are fixed.
        ClientBean clientBean = new ClientBean("/bs/wf/operationStep");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("id", id);
        if(!TextUtils.isEmpty(opinion))
            clientBean.put("opinion", opinion);
        clientBean.put("start", 1);
        clientBean.put("length", 10);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //审核拒绝
    public static ClientBean getApprovalReject(String id,String opinion) {
        // Unlike getApprovalStep, opinion is always put here, even when null or empty. start 1 and
        // length 10 are fixed as well.
        ClientBean clientBean = new ClientBean("/bs/wf/reject");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("id", id);
        clientBean.put("start", 1);
        clientBean.put("length", 10);
        clientBean.put("opinion",opinion);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //审核通过
    public static ClientBean getApprovalEnd(String id,String remark) {
        // remark is sent only when non-empty, and state is always the string "3".
        ClientBean clientBean = new ClientBean("/bs/wf/updateWork");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("id", id);
        if(!TextUtils.isEmpty(remark)){
            clientBean.put("remark",remark);
        }
        clientBean.put("state","3");
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    //判断是否有审核权限
    public static ClientBean isCurApprover(int id){
        // The id is concatenated into the path.
        ClientBean clientBean = new ClientBean("/bs/mobile/work/isCurrentApprover/"+id);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //获取是否可以发布公告
    public static ClientBean releaseFlag(){
        ClientBean clientBean = new ClientBean("/bs/noticeboard/releaseFlag");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }


    //查询组织列表
    public static ClientBean getDeptList(){
        // parentId=0 is fixed in the query string, so every call asks for that same parent value.
        ClientBean clientBean = new ClientBean("/admin/dept/list?parentId=0");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //查询当前人员信息
    public static ClientBean getUserInfo(){
        ClientBean clientBean = new ClientBean("/admin/user/info");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }
	
	//获取支部
    public static ClientBean getPartyBranch(){
        ClientBean clientBean = new ClientBean("/bs/partymeetings/app/partyBranch");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //获取支部会议列表
    public static ClientBean getPartyClassList(int start, int meetingStatus){
        // meetingStatus filters the page, start is passed through, and length is fixed at 10.
        ClientBean clientBean = new ClientBean("/bs/partymeetings/app/page");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("start", start);
        clientBean.put("length", 10);
        clientBean.put("meetingStatus", meetingStatus);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //获取会议类型
    public static ClientBean getMeetingType(){
        ClientBean clientBean = new ClientBean("/bs/partymeetings/meetingtype");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //添加会议信息
    public static ClientBean savePartyClass(PartyClassPubReq req){
        // savePartyClass and editPartyClass build the same body from PartyClassPubReq on the same
        // path, POST here and PUT in editPartyClass. A change to the field list has to be made in
        // both to keep them alike.
        ClientBean clientBean = new ClientBean("/bs/partymeetings/app");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("id", req.getId());
        clientBean.put("meetingStatus", req.getMeetingStatus());
        clientBean.put("meetingContent", req.getMeetingContent());
        clientBean.put("theme", req.getTheme());
        clientBean.put("meetingElapsed", req.getMeetingElapsed());
        clientBean.put("meetingType", req.getMeetingType());
        clientBean.put("meetingStartTime", req.getMeetingStartTime());
        clientBean.put("meetingEndTime", req.getMeetingEndTime());
        clientBean.put("meetingCount", req.getMeetingCount());
        clientBean.put("meetingHost", req.getMeetingHost());
        clientBean.put("meetingPlace", req.getMeetingPlace());
        // Files and images become arrays only when non-empty. Each entry carries id, fileName,
        // fileUrl and fileType, without the uuid that doPubNotify adds.
        if (req.getFiles() != null && req.getFiles().size() > 0) {
            JSONArray array = new JSONArray();
            for (PartyClassPubReq.FilesBean b : req.getFiles()) {
                JSONObject json = new JSONObject();
                GsonUtils.put(json, "id", b.getId());
                GsonUtils.put(json, "fileName", b.getFileName());
                GsonUtils.put(json, "fileUrl", b.getFileUrl());
                GsonUtils.put(json, "fileType", b.getFileType());
                GsonUtils.put(array, json);
            }
            clientBean.put("files", array);
        }
        if (req.getImages() != null && req.getImages().size() > 0) {
            JSONArray array = new JSONArray();
            for (PartyClassPubReq.ImagesBean b : req.getImages()) {
                JSONObject json = new JSONObject();
                GsonUtils.put(json, "id", b.getId());
                GsonUtils.put(json, "fileName", b.getFileName());
                GsonUtils.put(json, "fileUrl", b.getFileUrl());
                GsonUtils.put(json, "fileType", b.getFileType());
                GsonUtils.put(array, json);
            }
            clientBean.put("images", array);
        }
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //编辑会议信息
    public static ClientBean editPartyClass(PartyClassPubReq req){
        // The PUT twin of savePartyClass, with the same keys and the same handling of empty lists.
        ClientBean clientBean = new ClientBean("/bs/partymeetings/app");
        clientBean.setHttpType(ClientBean.HttpType.PUT);
        clientBean.put("id", req.getId());
        clientBean.put("meetingStatus", req.getMeetingStatus());
        clientBean.put("meetingContent", req.getMeetingContent());
        clientBean.put("theme", req.getTheme());
        clientBean.put("meetingElapsed", req.getMeetingElapsed());
        clientBean.put("meetingType", req.getMeetingType());
        clientBean.put("meetingStartTime", req.getMeetingStartTime());
        clientBean.put("meetingEndTime", req.getMeetingEndTime());
        clientBean.put("meetingCount", req.getMeetingCount());
        clientBean.put("meetingHost", req.getMeetingHost());
        clientBean.put("meetingPlace", req.getMeetingPlace());
        if (req.getFiles() != null && req.getFiles().size() > 0) {
            JSONArray array = new JSONArray();
            for (PartyClassPubReq.FilesBean b : req.getFiles()) {
                JSONObject json = new JSONObject();
                GsonUtils.put(json, "id", b.getId());
                GsonUtils.put(json, "fileName", b.getFileName());
                GsonUtils.put(json, "fileUrl", b.getFileUrl());
                GsonUtils.put(json, "fileType", b.getFileType());
                GsonUtils.put(array, json);
            }
            clientBean.put("files", array);
        }
        if (req.getImages() != null && req.getImages().size() > 0) {
            JSONArray array = new JSONArray();
            for (PartyClassPubReq.ImagesBean b : req.getImages()) {
                JSONObject json = new JSONObject();
                GsonUtils.put(json, "id", b.getId());
                GsonUtils.put(json, "fileName", b.getFileName());
                GsonUtils.put(json, "fileUrl", b.getFileUrl());
                GsonUtils.put(json, "fileType", b.getFileType());
                GsonUtils.put(array, json);
            }
            clientBean.put("images", array);
        }
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //删除会议记录
    public static ClientBean delClass(int id){
        // delClass and getClassDetail share /bs/partymeetings/app/{id} and differ only by method.
        ClientBean clientBean = new ClientBean("/bs/partymeetings/app/"+id);
        clientBean.setHttpType(ClientBean.HttpType.DELETE);
        return clientBean;
    }

    //获取会议详情
    public static ClientBean getClassDetail(int id){
        ClientBean clientBean = new ClientBean("/bs/partymeetings/app/"+id);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //获取党建会议记录详情
    public static ClientBean getPubClassDetail(int id){
        // Uses the home path, which is distinct from the path getClassDetail reads.
        ClientBean clientBean = new ClientBean("/bs/partymeetings/app/home/"+id);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //获取党建会议记录
    public static ClientBean getPartyLists(int start,String meetingType){
        ClientBean clientBean = new ClientBean("/bs/partymeetings/app/home/page");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("start", start);
        clientBean.put("length", 10);
        // meetingType must not be null, because length() is called on it directly. An empty
        // meetingType leaves the key out, so the list is not filtered by type.
        if(meetingType.length()>0){
            clientBean.put("meetingType",meetingType);
        }
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //判断是否可以查询党建记录
    public static ClientBean verifyClassPermission(){
        ClientBean clientBean = new ClientBean("/bs/partymeetings/permission");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //审核列表获取
    public static ClientBean getSearchCheck(int start ,int length){
        // The only list call here whose length is chosen by the caller, not fixed.
        ClientBean clientBean = new ClientBean("/bs/tableapplyrecord/page");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("start",start);
        clientBean.put("length",length);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //人员信息搜索
    public static ClientBean getPersoninfoSearchList(String key,int start){
        // key goes under keyword, with length fixed at 10.
        ClientBean clientBean = new ClientBean("/bs/infoquery/infoQueryPage");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("keyword",key);
        clientBean.put("length",10);
        clientBean.put("start",start);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    //获取个人信息变更待审核列表
    public static ClientBean getUserInfoAuditList(int start, int auditStatus,String name){

        // A status of -1 expands to the three statuses 0, 1 and 2. Any other value is sent as a
        // one-element array, so 2 gives [2] and -1 gives [0,1,2].
        JSONArray jsonArray=new JSONArray();
        if(auditStatus==-1){
            jsonArray.put(0);
            jsonArray.put(1);
            jsonArray.put(2);
        }else{
            jsonArray.put(auditStatus);
        }
        // Same path as getSearchCheck, but it always adds the auditStatus array and a fixed length
        // of 10.
        ClientBean clientBean = new ClientBean("/bs/tableapplyrecord/page");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("start", start);
        clientBean.put("length", 10);
        clientBean.put("auditStatus", jsonArray);
        // name is sent as nameOrIdCard only when it is non-null and not empty.
        if(name!=null&&!"".equals(name)){
            clientBean.put("nameOrIdCard",name);
        }
        clientBean.setUserUpJson(true);
        return clientBean;
    }
    
    
    /**
     * 审核个人信息变更
     * @param ids 待审核id，
     * @param comment  结果
     * @param status  状态值
     * @return
     */
    public static  ClientBean applyAudit(Set<String> ids,String comment,int status){
        // Null or empty ids return null instead of a ClientBean, so callers must check the result
        // before using it.
        if(ids==null||ids.size()==0) return null;
        JSONArray jsonArray = new JSONArray();
        // The array order follows the Set's iteration order.
        for(String id:ids){
            jsonArray.put(id);
        }
        ClientBean clientBean = new ClientBean("/bs/tableapplyrecord/applyAudit");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("idList", jsonArray);
        clientBean.put("auditorComment", comment);
        // status is sent as a string, so 1 becomes "1".
        clientBean.put("auditStatus", String.valueOf(status));
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    public static ClientBean getProseonInfoSearchDetail(String idCard){

        // A GET with idCard that still sets setUserUpJson.
        ClientBean clientBean = new ClientBean("/bs/infoquery/infoDetail");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("idCard",idCard);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //审核详情
    public static ClientBean getUserInfoAuditDetail(String id){
        // The record id is passed as a String parameter.
        ClientBean clientBean = new ClientBean("/bs/tableapplyrecord/tableApplyRecord");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("id",id);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //返回补贴
    public static ClientBean getProseonInfoTotalAllowance(String idCard ){
        // The overload with idCard only uses mySubsidy/get. The two-argument overload uses
        // mySubsidy/detail/get and adds subsidyConfigId.
        ClientBean clientBean = new ClientBean("/bs/subsidysubject/mySubsidy/get");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("idCard",idCard);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    //返回补贴
    public static ClientBean getProseonInfoTotalAllowance(String idCard ,String config){
        // config goes under the key subsidyConfigId.
        ClientBean clientBean = new ClientBean("/bs/subsidysubject/mySubsidy/detail/get");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.put("idCard",idCard);
        clientBean.put("subsidyConfigId",config);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    public static ClientBean getProseonInfoAddForm(String idCard ,JSONArray array){
        // tableCodeList arrives as a ready JSONArray and idCard is sent with it.
        ClientBean clientBean = new ClientBean("/bs/infoquery/dataForm");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("tableCodeList",array);
        clientBean.put("idCard",idCard);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    public static ClientBean getProseonInfoAddForm1(String tableCodeListJson){
        ClientBean clientBean = new ClientBean("/bs/infoquery/dataForm");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        // tableCodeListJson must hold JSON array text, which GsonUtils.getJSONArray turns into the
        // tableCodeList value. idCard is not sent, unlike in getProseonInfoAddForm.
        clientBean.put("tableCodeList", GsonUtils.getJSONArray(tableCodeListJson));
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    public static ClientBean unsurecount() {
        // Unread notice count, a GET with no parameters.
        ClientBean clientBean = new ClientBean("/bs/systemnotice/unsurecount");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    /**
     * 获取服务器app的状态
     * @return
     */
    public static ClientBean getAppVersionInfo() {
        // appType=Android is fixed in the query string.
        ClientBean clientBean = new ClientBean("/hm/appversion/app/new?appType=Android");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }



    public static ClientBean updateInfo(String tableCodeListJson) {
        // Same path as updatePersonAndTagInfo but a different body: only tableCodeList, parsed
        // from JSON text by GsonUtils.getJSONArray.
        ClientBean clientBean = new ClientBean("/bs/infoquery/infoUpdate");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("tableCodeList",GsonUtils.getJSONArray(tableCodeListJson));
        clientBean.setUserUpJson(true);
        return clientBean;
    }



    public static ClientBean updatePersonAndTagInfo(boolean addPersonal,String idCard,JSONArray dataValueList) {
        ClientBean clientBean = new ClientBean("/bs/infoquery/infoUpdate");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("addPersonal",addPersonal);//是否添加个人用户标签true代表添加，false代表不添加
        if (!TextUtils.isEmpty(idCard))
            clientBean.put("idCard",idCard);//新增个人用户则不需传idCard，更新则需要传
        // dataValueList is passed through as given, with no empty check.
        clientBean.put("dataValueList",dataValueList);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * 判断当前用户是否有权限为申请审批
     *
     * @return
     */
    public static ClientBean getUserAuditPermissions() {
        // Audit-permission check, a GET with no parameters.
        ClientBean clientBean = new ClientBean("/bs/tableapplyrecord/permission");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }



    public static ClientBean updatePushToken(String device,String token) {
        // A POST that does not call setUserUpJson. Both values are put without checks.
        ClientBean clientBean = new ClientBean("/admin/user/updateDevice");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("device",device);
        clientBean.put("token",token);
        return clientBean;
    }




    public static ClientBean getSystemNotices(String start) {
        // start is a String here and length is fixed at 10.
        ClientBean clientBean = new ClientBean("/bs/systemnotice/page");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("length", 10);
        clientBean.put("start", start);
        clientBean.setUserUpJson(true);

        return clientBean;
    }

    public static ClientBean getAboutFunctionIntrc(int start) {
        // appType "Android" is sent as a parameter here, not in the query string as in
        // getAppVersionInfo.
        ClientBean clientBean = new ClientBean("/hm/appversion/page");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("appType", "Android");
        clientBean.put("length", 10);
        clientBean.put("start", start);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    public static ClientBean getVideoAppList(int start, int classifyId) {
        ClientBean clientBean = new ClientBean("/hm/video/app/page");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        // A classifyId of -1 leaves the key out, so the list is not filtered by class. Any other
        // value, including 0, is sent.
        if(classifyId!=-1)
            clientBean.put("classifyId", classifyId);
        clientBean.put("length", 10);
        clientBean.put("start", start);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    public static ClientBean getVideoClassify() {
        ClientBean clientBean = new ClientBean("/hm/videoclassify/tree");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * The video id is concatenated into the path.
     */
    public static ClientBean getVideoDetail(int videoId) {
        ClientBean clientBean = new ClientBean("/hm/video/app/"+videoId);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }


    /**
     * pageIndex goes to start unchanged, with length 10.
     */
    public static ClientBean getUserVideo(int videoId, int pageIndex) {
        ClientBean clientBean = new ClientBean("/bs/uservideo/page");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("videoId", videoId);
        clientBean.put("length", 10);
        clientBean.put("start", pageIndex);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    public static ClientBean startVideo(int videoId, String watchTime, int id) {
        ClientBean clientBean = new ClientBean("/bs/uservideo");

        // An id of 0 means POST with only videoId. Any other id switches to PUT and adds id and
        // watchBar, so id 5 with watchTime "120" sends id 5, watchBar "120" and the videoId.
        if (id == 0)
            clientBean.setHttpType(ClientBean.HttpType.POST);
        else {
            clientBean.setHttpType(ClientBean.HttpType.PUT);
            clientBean.put("id", id);
            clientBean.put("watchBar", watchTime);
        }


        // videoId is sent in both branches.
        clientBean.put("videoId", videoId);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    public static ClientBean getTaskMissionList(int state, String page) {
        ClientBean clientBean = new ClientBean("/bs/task/getTaskMissionList");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        // A state of 0 leaves flag out. Any other state is sent as flag. page is a String and goes
        // to start.
        if (state != 0) {
            clientBean.put("flag", state);
        }
        clientBean.put("length", 10);
        clientBean.put("start", page);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    //查看任务详情
    public static ClientBean viewTaskInfoApp(String id) {
        // The id is concatenated into the query string.
        ClientBean clientBean = new ClientBean("/bs/task/viewTaskInfoApp?id="+id);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * taskIds carries the caller's array as given.
     */
    public static ClientBean urgeTask(JSONArray taskIds) {
        ClientBean clientBean = new ClientBean("/bs/task/urgeTask");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("taskIds", taskIds);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    /**
     * addClerk and delClerks send the same two keys to different paths.
     */
    public static ClientBean addClerk(String taskId,JSONArray clerkIds) {
        ClientBean clientBean = new ClientBean("/bs/task/addClerks");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("taskId", taskId);
        clientBean.put("clerkIds", clerkIds);
        clientBean.setUserUpJson(true);
        return clientBean;
    }



    public static ClientBean delClerks(String taskId,JSONArray clerkIds) {
        ClientBean clientBean = new ClientBean("/bs/task/delClerks");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("taskId", taskId);
        clientBean.put("clerkIds", clerkIds);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * A POST whose only value, taskId, sits in the query string, so nothing is put.
     */
    public static ClientBean finishTask(String taskId) {
        ClientBean clientBean = new ClientBean("/bs/task/finishTask?taskId="+taskId);
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    public static ClientBean viewTaskReportInfo(int clerkId,int taskTableId) {
        // Both ids are built into the query string, so clerkId 4 and taskTableId 9 give
        // ?clerkId=4&taskTableId=9.
        ClientBean clientBean = new ClientBean("/bs/task/viewTaskReportInfo?clerkId="+clerkId+"&taskTableId="+taskTableId);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * All four values are put as given, with reason unchecked.
     */
    public static ClientBean auditTask(int taskId, int clerkId,int taskTableId,String reason) {
        ClientBean clientBean = new ClientBean("/bs/task/auditTask");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("taskId",taskId);
        clientBean.put("clerkId",clerkId);
        clientBean.put("taskTableId",taskTableId);
        clientBean.put("reason",reason);
        clientBean.setUserUpJson(true);
        return clientBean;
    }




    public static ClientBean viewMyTaskReportInfo(String taskId) {
        // taskId is concatenated into the query string.
        ClientBean clientBean = new ClientBean("/bs/task/viewMyTaskReportInfo?taskId="+taskId);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * reported goes under flag, and data goes under reportDTOList.
     */
    public static ClientBean reportTask(int reported,String taskId,JSONArray data) {
        ClientBean clientBean = new ClientBean("/bs/task/reportTask");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("taskId", taskId);
        clientBean.put("flag", reported);
        clientBean.put("reportDTOList",data);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * page goes to start unchanged, with length 10.
     */
    public static ClientBean myExamPage(int page) {
        ClientBean clientBean = new ClientBean("/bs/exam/myExamPage");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("length", 10);
        clientBean.put("start", page);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    public static ClientBean myExamPaper(String taskId) {
        // taskId goes into the query string under the name id.
        ClientBean clientBean = new ClientBean("/bs/exam/myExamPaper?id="+taskId);
        clientBean.setHttpType(ClientBean.HttpType.GET);

        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * taskId is sent as examBatchId and name as examUserName, both without checks.
     */
    public static ClientBean examRange(int page,String taskId,String name) {
        ClientBean clientBean = new ClientBean("/bs/exam/examRange");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("length", 10);
        clientBean.put("start", page);
        clientBean.put("examBatchId", taskId);
        clientBean.put("examUserName", name);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * A POST with examBatchId in the query string and no put parameters.
     */
    public static ClientBean startExam(String taskId) {
        ClientBean clientBean = new ClientBean("/bs/exam/startExam?examBatchId="+taskId);
        clientBean.setHttpType(ClientBean.HttpType.POST);

        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * answers carries the caller's array as given, under the same examBatchId key that startExam
     * uses.
     */
    public static ClientBean submitExam(String taskId,JSONArray data) {
        ClientBean clientBean = new ClientBean("/bs/exam/submitExam");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("examBatchId", taskId);
        clientBean.put("answers", data);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    public static ClientBean getTypeList() {
        ClientBean clientBean = new ClientBean("/bs/biz/bizTypeList");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    public static ClientBean getHandleList() {
        ClientBean clientBean = new ClientBean("/bs/biz/app/itemList");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    public static ClientBean getBussinessType() {
        ClientBean clientBean = new ClientBean("/bs/workconfigure/List");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    public static ClientBean getVillageList() {
        // Village list, a GET with no parameters.
        ClientBean clientBean = new ClientBean("/bs/area/getXzc");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * All six values are put without checks.
     */
    public static ClientBean saveBizRecord(String idCard ,String name,String areaId,String bizType,String item,String remark) {
        ClientBean clientBean = new ClientBean("/bs/biz/saveBizRecord");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("idCard", idCard);
        clientBean.put("name", name);
        clientBean.put("areaId", areaId);
        clientBean.put("bizType", bizType);
        clientBean.put("item", item);
        clientBean.put("remark", remark);
        clientBean.setUserUpJson(true);
        return clientBean;
    }



    public static ClientBean getPermission() {
        ClientBean clientBean = new ClientBean("/bs/supervisiontask/permission");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }


    /**
     * All filters are put even when null or empty. page goes to start with length 10.
     */
    public static ClientBean getSupervisionTask(String permission, int page, String keyword, String status, String start, String end) {
        ClientBean clientBean = new ClientBean("/bs/supervisiontask/page");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("permission", permission);
        clientBean.put("length", 10);
        clientBean.put("start", page);
        clientBean.put("taskName", keyword);
        clientBean.put("taskStatus", status);
        clientBean.put("startPublishTime", start);
        clientBean.put("endPublishTime", end);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * length is 50 here, larger than the 10 used by most list calls.
     */
    public static ClientBean getSupervisionMyTask(String permission, int taskId, int page) {
        ClientBean clientBean = new ClientBean("/bs/supervisiontask/myTask");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("permission", permission);
        clientBean.put("length", 50);
        clientBean.put("start", page);
        clientBean.put("taskId", taskId);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    public static ClientBean getSupervisionTaskExplain(int taskId) {
        // taskId is concatenated into the query string as id.
        ClientBean clientBean = new ClientBean("/bs/supervisiontask/get?id="+taskId);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    public static ClientBean getSupervisionTargetInfo(int id,int areaId,String permission) {
        // areaId, permission and taskId are built into the query string in that order, with
        // permission concatenated as raw text.
        ClientBean clientBean = new ClientBean("/bs/supervisiontask/targetInfo?areaId="+areaId+"&permission="+permission+"&taskId="+id);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }
    public static ClientBean postScore(String id,String mark,int normId,String remark,int subtaskId,int taskId,JSONArray fileList) {
        ClientBean clientBean = new ClientBean("/bs/supervisionTaskApp/postScore");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        // The string "-1" leaves id out. Any other id, including null, is put, because equals is
        // called on the literal.
        if(!"-1".equals(id)) {
            clientBean.put("id", id);
        }
        clientBean.put("mark", mark);
        clientBean.put("normId", normId);
        clientBean.put("remark", remark);
        clientBean.put("subtaskId", subtaskId);
        clientBean.put("taskId", taskId);
        clientBean.put("fileList", fileList);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    public static ClientBean getNormMark(int normId,int targetId) {
        // Both ids go into the query string by concatenation.
        ClientBean clientBean = new ClientBean("/bs/supervisiontask/normMark?normId="+normId+"&targetId="+targetId);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * Only subtaskId is sent.
     */
    public static ClientBean postAllScope(int subtaskId) {
        ClientBean clientBean = new ClientBean("/bs/supervisionTaskApp/postAllScore");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("subtaskId", subtaskId);

        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * orderType "1" and queryType "4" are fixed. replyFlag is put as given, and page goes to start
     * with length 10.
     */
    public static ClientBean getMailBoxList(int page, String replyFlag) {
        ClientBean clientBean = new ClientBean("/bs/open/letterbox/page");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("length", 10);
        clientBean.put("start", page);
        clientBean.put("orderType", "1");
        clientBean.put("queryType", "4");
        clientBean.put("replyFlag", replyFlag);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    public static ClientBean getLetterBoxDetail(int id) {
        // The id is put in the query string here, while removeLetter posts it as a parameter.
        ClientBean clientBean = new ClientBean("/bs/open/letterbox/info?id="+id);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }



    public static ClientBean removeLetter(int id) {
        ClientBean clientBean = new ClientBean("/bs/open/letterbox/remove");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("id", id);
        clientBean.setUserUpJson(true);
        return clientBean;
    }


    /**
     * fileList is put even when null, and status is a String passed through unchecked.
     */
    public static ClientBean replyLetter(int letterBoxId, String replyContent,String status, JSONArray fileList) {
        ClientBean clientBean = new ClientBean("/bs/open/letterbox/reply");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("letterBoxId", letterBoxId);
        clientBean.put("replyContent", replyContent);
        clientBean.put("status", status);
        clientBean.put("fileList", fileList);
        clientBean.setUserUpJson(true);
        return clientBean;
    }
}
