/*
 * Models a tree of names exactly three levels deep: ProvTreeBean holds ChildrenBeanX entries, and
 * each of those holds ChildrenBean leaves that carry only a name. The depth is fixed by the types,
 * so a fourth level cannot be held.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

public class ProvTreeBean implements Serializable {
    private String name;
    private List<ChildrenBeanX> children;

    public String getName() {
        return name;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public static class ChildrenBeanX implements Serializable {
        private String name;
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
