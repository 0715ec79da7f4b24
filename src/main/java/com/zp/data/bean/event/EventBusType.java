/*
 * Declares string constants and no behaviour. All sixteen values are distinct, so each can serve
 * as a unique key when compared with equals. Senders and receivers must use the same constant for
 * a match to happen.
 */
package com.zp.data.bean.event;

public class EventBusType {

    public static final String MANAGE_APP_DEL_OR_ADD="manage_app_del_or_add";
    public static final String AUDIT_SUPERVISE_CLERK="audit_supervise_clerk";
    public static final String DETAIL_SUPERVISE_CLERK="detail_supervise_clerk";
    public static final String DETAIL_SUPERVISE_CLERK_DEL="detail_supervise_clerk_del";


    public static final String REFRESH_ADD_POOR_FAMILY_PICTURE = "refresh_add_poor_family_picture";
    /**
     * Unlike its neighbours, this value contains uppercase DEL, and String equality is case
     * sensitive. Use the constant rather than a hand-typed lowercase string.
     */
    public static final String REFRESH_DEL_POOR_FAMILY_PICTURE = "refresh_DEL_poor_family_picture";
    public static final String REFRESH_ADD_POOR_FAMILY_MEMBER = "refresh_add_poor_family_member";
    public static final String FINISH_ADD_PERSON_INFO ="finish_add_person_info" ;
    public static final String FINISH_ADD_PERSON_TAG ="finish_add_person_tag" ;


    public static final String REFRESH_EXAMINE_PERSON_POOR = "refresh_examine_person_poor";


    public static final String MY_TASK_REPORT = "my_task_report";
    /**
     * The string value leaves out the word task that appears in the constant's name, so the name
     * does not spell out the value.
     */
    public static final String SUPERVISION_TASK_LOOK_ALL_SCOPE = "supervision_look_all_scope";
    public static final String SUPERVISION_TASK_SCOPE = "supervision_task_scope";
    public static final String SUPERVISION_TASK_SCOPE_MODIFY = "supervision_task_scope_modify";
    public static final String SUPERVISION_TASK_SELF_SCOPE = "supervision_task_self_scope";
    public static final String SUPERVISION_TASK_SELF_SCOPE_MODIFY = "supervision_task_self_scope_modify";


}
