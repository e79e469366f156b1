package com.drasavo.crm.shared.services.code;

/**
 * marker interface for externally defined CodeTypes
 */
public interface IExternalCodeType {

}
