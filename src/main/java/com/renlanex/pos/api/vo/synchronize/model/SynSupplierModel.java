package com.renlanex.pos.api.vo.synchronize.model;

/**
 * Supplier id and name, as sent by the sync service.
 */
public class SynSupplierModel {
    /**
     * supplierGid : a
     * name : a
     */

    public String supplierGid;
    public String name;
}
