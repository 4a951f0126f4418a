/*
 * Read-only record of one review: author name and avatar, a creation time kept as text, an int
 * category id, a float goods score, body text, an images string and a rownum position. Times and
 * images stay unparsed strings.
 */
package com.evdalor.app.model.entity;

public class Comment {

    private String username;
    private String create_time;
    private String avatars;
    private int cate_id;
    private float goods_score;
    private String content;
    private String images;
    private int rownum;

    public String getUsername() {
        return username;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAvatars() {
        return avatars;
    }

    public int getCate_id() {
        return cate_id;
    }

    public float getGoods_score() {
        return goods_score;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public int getRownum() {
        return rownum;
    }
}
