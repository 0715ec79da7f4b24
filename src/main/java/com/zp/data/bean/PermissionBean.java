package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a permission string, a menu name and a list of task status entries. The class is
 * Serializable, and its accessors store and return values unchanged.
 */
public class PermissionBean implements Serializable {

    private String permission;
    private String menuName;
    private List<StatusListEntity> statusList;

    public void setStatusList(List<StatusListEntity> statusList) {
        this.statusList = statusList;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    /**
     * This returns the stored list itself, or null if it was never set.
     */
    public List<StatusListEntity> getStatusList() {
        return statusList;
    }

    public String getPermission() {
        return permission;
    }

    public String getMenuName() {
        return menuName;
    }

    /**
     * This is a non-static inner class, so each entry is tied to an enclosing PermissionBean
     * instance. Java serialization of an entry also writes that outer bean, which is itself
     * Serializable.
     */
    public class StatusListEntity implements Serializable {

        private String taskStatus;
        private String taskStatusDesc;

        public void setTaskStatusDesc(String taskStatusDesc) {
            this.taskStatusDesc = taskStatusDesc;
        }

        public void setTaskStatus(String taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getTaskStatusDesc() {
            return taskStatusDesc;
        }

        public String getTaskStatus() {
            return taskStatus;
        }
    }
}
