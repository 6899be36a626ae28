/*
 * Only a container for ApprovesBean, the per-item record bound by DecorateHandleAdapter and sent
 * back in ApproveBody.approves.
 */
package com.alnoto.work.entity;

/**
 * Items to check when approving or accepting a decoration order. The list itself comes as a
 * JsonArray and is read by hand into ApprovesBean.
 */
public class ApproveInfo {

    public static class ApprovesBean {

        public String auditItemId;
        /**
         * Row label text shown by DecorateHandleAdapter.
         */
        public String auditContent;
        /**
         * Required item; after the user answers it holds the answer (true: 是).
         */
        public boolean auditMust;
        /**
         * Client-side: the user answered this item.
         */
        public boolean hasSelect;
    }
}
