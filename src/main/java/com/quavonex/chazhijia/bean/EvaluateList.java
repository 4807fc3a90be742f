/*
 * A page of reviews: the outer class has the count and the list, and EvaluateBean has one review
 * with its image addresses. There are only getters and no setters or constructors, so code using
 * these objects can only read them.
 */
package com.quavonex.chazhijia.bean;

import java.util.List;

/**
 * One page of goods reviews and the total review count.
 */
public class EvaluateList {

    private int commentcount;
    /**
     * One page of reviews; its size is not the total count.
     */
    private List<EvaluateBean> list;

    public int getCommentcount() {
        return commentcount;
    }

    public List<EvaluateBean> getList() {
        return list;
    }

    /**
     * One review; goodsrank is the star rating as text, is_complaint 0 hides the report button.
     */
    public static class EvaluateBean {

        private String comment_id;
        private String nickname;
        private String thumb;
        private String addtime;
        private String goodsrank;
        private String content;
        private List<String> img;
        /**
         * Java's default of 0 applies when the field is never set, and 0 hides the report button.
         */
        private int is_complaint;

        public String getComment_id() {
            return comment_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getThumb() {
            return thumb;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getGoodsrank() {
            return goodsrank;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImg() {
            return img;
        }

        public int getIs_complaint() {
            return is_complaint;
        }
    }
}
