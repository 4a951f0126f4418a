package com.evdalor.app.util.ShoppingSelect;

/**
 * 规格选择监听
 */
public interface OnSelectedListener {

    /**
     * @param groupPosition 规格的位置
     * @param groupName     选中的规格明细名称
     * @param position      规格明细的位置
     * @param detailId      规格明细id
     */
    void onSelected(int groupPosition, String groupName, int position, int detailId);
}
