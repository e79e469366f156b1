/*
 * Step data for InformationWrittenFormData that holds an account number both as a Long and as a
 * String, a Bam letter string, a selected PersonBean and a card number. The two account fields are
 * separate and never synchronised by this class; @XmlRootElement allows JAXB to marshal an
 * instance as a document root.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.process.zalvovio.PersonBean;
import com.drasavo.crm.shared.services.workflow.stepFormData.commons.InformationWrittenFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class InformationWrittenStepData extends AbstractZalvovioCRMWorkflowStepData<InformationWrittenFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 710050L;

  /**
   * Null until set; setting accountNo leaves this value untouched.
   */
  private Long accountNr;
  private String accountNo;
  private String bamLetter;
  /**
   * Stored by reference; changes made to the PersonBean elsewhere show through
   * getCustomerSelected.
   */
  private PersonBean customerSelected;
  private String cardNo;

  public Long getAccountNr() {
    return accountNr;
  }

  public void setAccountNr(Long accountNr) {
    this.accountNr = accountNr;
  }

  public String getBamLetter() {
    return bamLetter;
  }

  public void setBamLetter(String bamLetter) {
    this.bamLetter = bamLetter;
  }

  public PersonBean getCustomerSelected() {
    return customerSelected;
  }

  public void setCustomerSelected(PersonBean customerSelected) {
    this.customerSelected = customerSelected;
  }

  public String getCardNo() {
    return cardNo;
  }

  public void setCardNo(String cardNo) {
    this.cardNo = cardNo;
  }

  public String getAccountNo() {
    return accountNo;
  }

  public void setAccountNo(String accountNo) {
    this.accountNo = accountNo;
  }
}
