/*
 * Holds a list of Comment objects in DATA and hands the same list back through getDATA.
 */
package com.evdalor.app.model.entity.wall;

import com.evdalor.app.model.entity.Comment;

import java.util.List;

public class GoodsAppraises {

    private List<Comment> DATA;

    public List<Comment> getDATA() {
        return DATA;
    }
}
