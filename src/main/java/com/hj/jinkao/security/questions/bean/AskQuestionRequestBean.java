/*
 * Holds one reply about a question's asks: the state code and message, the user's own asks with
 * any teacher reply, and featured ask threads grouped under the user who posted them. Nested types
 * mirror the reply's nesting, so fields are matched to keys by name when parsed through
 * JsonUtils.GsonToBean. A key that is missing leaves its field null. A few setters let screens
 * change content, times, like counts and display fields after parsing.
 */
package com.hj.jinkao.security.questions.bean;

import java.util.List;

/**
 * 某道题下我的提问 (result) 与精华问答 (greatUserAsk)
 */
public class AskQuestionRequestBean {
    private String stateCode;
    private String message;
    private List<ResultBean> result;
    private List<GreatUserAskBean> greatUserAsk;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public List<GreatUserAskBean> getGreatUserAsk() {
        return greatUserAsk;
    }

    /**
     * One of the current user's asks. content and createtime are the only fields here that can be
     * changed after parsing; reply and teacher stay as received.
     */
    public static class ResultBean {
        private String askid;
        private String content;
        private String createtime;
        private String teacher;
        private String reply;
        private String replytime;
        /**
         * This is a list of the ImgsBean nested here. It is a different type from the ImgsBean
         * inside UserAskDetailBean, so a list of one cannot be assigned to the other.
         */
        private List<ImgsBean> imgs;

        public String getAskid() {
            return askid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getReply() {
            return reply;
        }

        public String getReplytime() {
            return replytime;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public static class ImgsBean {
            private String url;
            /**
             * Width and height arrive as text and are not converted to numbers here.
             */
            private String imgWidth;
            private String imgHeight;

            public String getUrl() {
                return url;
            }

            public String getImgWidth() {
                return imgWidth;
            }

            public String getImgHeight() {
                return imgHeight;
            }
        }
    }

    /**
     * A featured thread: one user plus that user's ask entries. isDoGreat exists both here and on
     * each entry, and the two are separate values.
     */
    public static class GreatUserAskBean {
        private String isDoGreat;
        private UserBean user;
        /**
         * Order and count of entries are as the reply gives them. Nothing here picks out the main
         * entry, so callers check isMain.
         */
        private List<UserAskDetailBean> userAskDetail;

        public String getIsDoGreat() {
            return isDoGreat;
        }

        public UserBean getUser() {
            return user;
        }

        public List<UserAskDetailBean> getUserAskDetail() {
            return userAskDetail;
        }

        public static class UserBean {
            private String image;
            private String nickname;
            private String phone;

            public String getImage() {
                return image;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }
        }

        public static class UserAskDetailBean {
            private String askid;
            private String questionId;
            /**
             * "1" 为主提问
             */
            private String isMain;
            private String content;
            private String teacher;
            private String reply;
            private String replytime;
            /**
             * The like count is text. setDogreatNum and setIsDoGreat let a screen update the count
             * and flag in place without reparsing.
             */
            private String dogreatNum;
            private String isDoGreat;
            /**
             * 以下两项由界面从 user 填入
             */
            private String headImgUrl;
            /**
             * These stay null until set, unless the reply happens to carry keys of these names.
             */
            private String userName;
            private List<ImgsBean> imgs;

            public String getAskid() {
                return askid;
            }

            public String getQuestionId() {
                return questionId;
            }

            public String getIsMain() {
                return isMain;
            }

            public String getContent() {
                return content;
            }

            public String getTeacher() {
                return teacher;
            }

            public String getReply() {
                return reply;
            }

            public String getReplytime() {
                return replytime;
            }

            public String getDogreatNum() {
                return dogreatNum;
            }

            public void setDogreatNum(String dogreatNum) {
                this.dogreatNum = dogreatNum;
            }

            public String getIsDoGreat() {
                return isDoGreat;
            }

            public void setIsDoGreat(String isDoGreat) {
                this.isDoGreat = isDoGreat;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public List<ImgsBean> getImgs() {
                return imgs;
            }

            /**
             * Same fields as ResultBean.ImgsBean but a separate class, so an image adapter written
             * for one needs a conversion for the other.
             */
            public static class ImgsBean {
                private String url;
                private String imgWidth;
                private String imgHeight;

                public String getUrl() {
                    return url;
                }

                public String getImgWidth() {
                    return imgWidth;
                }

                public String getImgHeight() {
                    return imgHeight;
                }
            }
        }
    }
}
