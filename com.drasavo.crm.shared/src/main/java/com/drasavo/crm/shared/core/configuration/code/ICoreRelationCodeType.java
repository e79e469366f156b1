package com.drasavo.crm.shared.core.configuration.code;

/**
 * Code type of relations; its child codes are handled together with their parent code (activation, merge,
 * transfer).
 */
public interface ICoreRelationCodeType extends ICoreCodeType {
}
