/*
 * Holds a result code, res_info, an untyped other value and a tree of entries in data. The tree is
 * typed level by level: DataBean at the top, then ChildrenBean, ChildrenBean1, ChildrenBean2 and
 * ChildrenBean3, each nested inside the one above, so its depth can never exceed five levels.
 * Every node carries cause_code, court_code, id, name and an int leve. The first four levels also
 * hold a children list and open and expanded flags, while ChildrenBean3 ends the chain with a leaf
 * flag instead. Only the outer CauseBean extends BaseBean; the node classes are plain,
 * non-Serializable types.
 */
package com.ixrinia.yjb.model.bean;

import java.util.List;

public class CauseBean extends BaseBean {

    /**
     * Typed as Object, so whatever value is put in is returned unchanged and callers must cast it.
     */
    private Object other;
    private String res_info;
    /**
     * A primitive int that reads 0 when never set.
     */
    private int result;
    /**
     * Top-level entries of the tree; null until setData is called, and the getter returns this
     * same list object.
     */
    private List<DataBean> data;

    public Object getOther() {
        return other;
    }

    public String getRes_info() {
        return res_info;
    }

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    public void setRes_info(String res_info) {
        this.res_info = res_info;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Root node type. Its open and expanded flags start false and change only through their
     * setters; nothing here links them to each other or to whether children is empty.
     */
    public static class DataBean {

        private String cause_code;
        /**
         * Inside CauseBean, the name ChildrenBean resolves to the nested DataBean.ChildrenBean,
         * which shadows the top-level ChildrenBean in the same package, so the two are not
         * interchangeable.
         */
        private List<ChildrenBean> children;
        private String court_code;
        private boolean expanded;
        private String id;
        /**
         * Stored as given and 0 when unset; nothing here checks that it matches the node's actual
         * depth in the tree.
         */
        private int leve;
        private String name;
        private boolean open;

        public String getCause_code() {
            return cause_code;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public String getCourt_code() {
            return court_code;
        }

        public String getId() {
            return id;
        }

        public int getLeve() {
            return leve;
        }

        public String getName() {
            return name;
        }

        /**
         * Boolean getters use the is prefix, so isExpanded and isOpen are the read side of
         * setExpanded and setOpen.
         */
        public boolean isExpanded() {
            return expanded;
        }

        public boolean isOpen() {
            return open;
        }

        public void setCause_code(String cause_code) {
            this.cause_code = cause_code;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public void setCourt_code(String court_code) {
            this.court_code = court_code;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLeve(int leve) {
            this.leve = leve;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        /**
         * Second level; same shape as DataBean, with its children typed as ChildrenBean1.
         */
        public static class ChildrenBean {
            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            /**
             * Fields here are declared after their accessors; Java lets methods use fields
             * declared later in the class body, so the order has no effect.
             */
            private boolean open;

            public boolean isExpanded() {
                return expanded;
            }

            public void setExpanded(boolean expanded) {
                this.expanded = expanded;
            }

            /**
             * Also declared below its accessors; defaults to false.
             */
            private boolean expanded;

            private String cause_code;
            private String court_code;
            private String id;
            private int leve;
            private String name;
            /**
             * Null until set, so a walk down the tree must treat a null children list the same as
             * an empty one to avoid a NullPointerException.
             */
            private List<ChildrenBean1> children;

            public String getCause_code() {
                return cause_code;
            }

            public void setCause_code(String cause_code) {
                this.cause_code = cause_code;
            }

            public String getCourt_code() {
                return court_code;
            }

            public void setCourt_code(String court_code) {
                this.court_code = court_code;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getLeve() {
                return leve;
            }

            public void setLeve(int leve) {
                this.leve = leve;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildrenBean1> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean1> children) {
                this.children = children;
            }

            /**
             * Third level; it has the same fields as ChildrenBean, but its children list holds
             * ChildrenBean2.
             */
            public static class ChildrenBean1 {

                private String cause_code;
                private String court_code;
                private String id;
                private int leve;
                private String name;
                private boolean open;
                private boolean expanded;
                /**
                 * For example, reaching the name of a fourth-level node takes
                 * data.get(i).getChildren().get(j).getChildren().get(k).getChildren().get(m).getName(),
                 * and each getChildren() call on the way can return null.
                 */
                private List<ChildrenBean2> children;

                public String getCause_code() {
                    return cause_code;
                }

                public void setCause_code(String cause_code) {
                    this.cause_code = cause_code;
                }

                public String getCourt_code() {
                    return court_code;
                }

                public void setCourt_code(String court_code) {
                    this.court_code = court_code;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getLeve() {
                    return leve;
                }

                public void setLeve(int leve) {
                    this.leve = leve;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<ChildrenBean2> getChildren() {
                    return children;
                }

                public void setChildren(List<ChildrenBean2> children) {
                    this.children = children;
                }

                public boolean isExpanded() {
                    return expanded;
                }

                public void setExpanded(boolean expanded) {
                    this.expanded = expanded;
                }

                public boolean isOpen() {
                    return open;
                }

                public void setOpen(boolean open) {
                    this.open = open;
                }

                /**
                 * Fourth level; like the levels above, it keeps open and expanded flags, and its
                 * children are the final ChildrenBean3 nodes.
                 */
                public static class ChildrenBean2 {
                    public boolean isExpanded() {
                        return expanded;
                    }

                    public void setExpanded(boolean expanded) {
                        this.expanded = expanded;
                    }

                    private boolean expanded;

                    public boolean isOpen() {
                        return open;
                    }

                    public void setOpen(boolean open) {
                        this.open = open;
                    }

                    private boolean open;

                    private String cause_code;
                    private String court_code;
                    private String id;
                    private int leve;
                    private String name;
                    /**
                     * The last list in the chain; ChildrenBean3 has no children field, so the tree
                     * stops one level below.
                     */
                    private List<ChildrenBean3> children;

                    public String getCause_code() {
                        return cause_code;
                    }

                    public void setCause_code(String cause_code) {
                        this.cause_code = cause_code;
                    }

                    public String getCourt_code() {
                        return court_code;
                    }

                    public void setCourt_code(String court_code) {
                        this.court_code = court_code;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public int getLeve() {
                        return leve;
                    }

                    public void setLeve(int leve) {
                        this.leve = leve;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public List<ChildrenBean3> getChildren() {
                        return children;
                    }

                    public void setChildren(List<ChildrenBean3> children) {
                        this.children = children;
                    }

                    /**
                     * Leaf-level node: it drops children, open and expanded and adds a leaf flag.
                     * That gives it the same six fields as the top-level ChildrenBean class,
                     * though the two types are unrelated and must be converted by hand.
                     */
                    public static class ChildrenBean3 {

                        private String cause_code;
                        private String court_code;
                        private String id;
                        /**
                         * Defaults to false and is only set through setLeaf; nothing here derives
                         * it from the node's position in the tree.
                         */
                        private boolean leaf;
                        private int leve;
                        private String name;

                        public String getCause_code() {
                            return cause_code;
                        }

                        public void setCause_code(String cause_code) {
                            this.cause_code = cause_code;
                        }

                        public String getCourt_code() {
                            return court_code;
                        }

                        public void setCourt_code(String court_code) {
                            this.court_code = court_code;
                        }

                        /**
                         * The id and codes are Strings at every level, so matching a node by id
                         * compares text with equals, not numbers.
                         */
                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public boolean isLeaf() {
                            return leaf;
                        }

                        public void setLeaf(boolean leaf) {
                            this.leaf = leaf;
                        }

                        public int getLeve() {
                            return leve;
                        }

                        public void setLeve(int leve) {
                            this.leve = leve;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }
                    }
                }
            }
        }
    }
}
