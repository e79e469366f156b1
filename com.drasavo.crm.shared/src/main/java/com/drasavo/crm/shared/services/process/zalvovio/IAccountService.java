/*
 * Declares the account lookups and checks that a Scout service offers. These cover fetching
 * AccountBean objects by numeric key, string number or card, and listing a customer's or company's
 * accounts with exclusions or type filters. Other methods return single values such as currency,
 * IBAN, customer type or related numbers. Every method except the three string helpers may throw
 * ProcessingException.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.List;

public interface IAccountService extends IService {

  /**
   * getAccount is overloaded on Long and String, so a bare null argument does not compile; cast it
   * to choose the numeric or the string lookup.
   */
  AccountBean getAccount(Long accountNr) throws ProcessingException;

  AccountBean getAccount(String accountNo) throws ProcessingException;

  AccountBean getAccountByCard(String cardNo) throws ProcessingException;

  /**
   * Varargs: a call with no trailing arguments passes an empty array, and the same holds for the
   * excluding and types parameters below.
   */
  List<AccountBean> getAccounts(Long... accountNr) throws ProcessingException;

  List<AccountBean> getPersonAccountsList(Long mcNr, Long... excluding) throws ProcessingException;

  List<AccountBean> getPersonAccounts(Long mcNr, String... types) throws ProcessingException;

  List<AccountBean> getAllMainCustomerAccounts(Long mcNr, String... types) throws ProcessingException;

  List<AccountBean> getCompanyAccountsList(Long mcNr, Long... excluding) throws ProcessingException;

  List<AccountBean> getCompanyAccounts(Long companyNr, String... types) throws ProcessingException;

  List<AccountBean> getAllTopLevelAccounts(Long mcNr, String... types) throws ProcessingException;

  String getSuperProductDesc(String productDesc);

  String getCustomerType(String accountNo) throws ProcessingException;

  boolean isSelfAccount(Long accountNr, Long mc) throws ProcessingException;

  boolean isAccountTerminated(Long accountNr) throws ProcessingException;

  void loadAccountAddressTableFromDB(Long accountNr, AbstractTableFieldData accountAddressTable) throws ProcessingException;

  Object[][] getBankGarantieAccountByPerson(Long personNr) throws ProcessingException;

  Object[][] getBankGarantieAccountByCompany(Long companyNr) throws ProcessingException;

  String getAccountCurrency(String accountNo) throws ProcessingException;

  String getModulo97(String input);

  String getModulo10(String input);

  Long getAccountNrByEntityNo(String entityNo) throws ProcessingException;

  /**
   * Takes a primitive long, unlike the Long keys elsewhere, so callers must unbox and cannot pass
   * null.
   */
  Long getMcNrByAccountNr(long accountNr) throws ProcessingException;

  Object[][] getCreditIndicatorAndIsCombo(long accountNr) throws ProcessingException;

  String getIbanByAccountNo(String accountNo) throws ProcessingException;

  AccountBean getAccountEnriched(String cardNo) throws ProcessingException;

}
