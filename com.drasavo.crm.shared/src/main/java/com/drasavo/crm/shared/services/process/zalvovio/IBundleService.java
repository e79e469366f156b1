/*
 * Declares checks and lookups around combo bundles. These test whether accounts, cards or entities
 * belong to a combo product, and return the ComboBean entries tied to them, a bundle identifier,
 * and the opposite card or account number. Every method may throw ProcessingException.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.wsconsumer.Businessproduct;

import java.util.List;

public interface IBundleService extends IService {

  /**
   * Overloaded on a Businessproduct or on an old card number plus account. Both return a boxed
   * Boolean, and unboxing a null result into a boolean throws NullPointerException.
   */
  Boolean isSameCardholderAdoptable(Businessproduct businessproduct, Long number2adopt) throws ProcessingException;

  Boolean isSameCardholderAdoptable(String oldCardNo, String account, Long number2adopt) throws ProcessingException;

  Integer computeBundleIdentifier(String accountNo) throws ProcessingException;

  List<ComboBean> getComboEntitiesByAccountNo(String accountNo) throws ProcessingException;

  List<ComboBean> getComboEntitiesByAccountNr(Long accountNr) throws ProcessingException;

  ComboBean getComboEntitiesByCardNo(String cardNo) throws ProcessingException;

  Boolean isComboProductByEntityNo(String whereCondition) throws ProcessingException;

  Boolean isComboProductByAccountNo(String whereCondition) throws ProcessingException;

  Boolean isComboProductByCardNo(String whereCondition) throws ProcessingException;

  List<ComboBean> getComboEntitiesByEntityNo(String entityNo) throws ProcessingException;;

  Boolean isComboProductByCardNr(Long cardNr) throws ProcessingException;

  ComboBean getComboEntitiesByCardNr(String cardNr) throws ProcessingException;;

  Boolean isComboProductByAccountNr(String accountNr) throws ProcessingException;

  Boolean isComboOrDebitStandard(String accountNo) throws ProcessingException;

  Boolean isDebitStandard(String accountNo) throws ProcessingException;

  String getOppositeCardNo(String cardNo) throws ProcessingException;

  /**
   * Returns a primitive long, while getOppositeAccountNo returns a String, so only the String form
   * can come back as null.
   */
  long getOppositeAccountNr(long accountNr) throws ProcessingException;

  String getOppositeAccountNo(String accountNo) throws ProcessingException;

}
