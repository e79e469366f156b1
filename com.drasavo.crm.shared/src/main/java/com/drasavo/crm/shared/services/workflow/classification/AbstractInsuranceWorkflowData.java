/*
 * Holds fields shared by the insurance workflows built on TransmissionWorkflowData: account and
 * card identifiers, a display name, a product id, a free-text filter, transaction search criteria,
 * a list of transaction strings and a chosen reason id. Every member is a plain getter or setter
 * over one field, with no validation and no derived values, so the class only carries what steps
 * set for later steps to read. Some accessors are final and cannot be overridden by subclasses.
 * The accessors for display name, the String account and card numbers, product id, date range and
 * reason id are not final.
 */
package com.drasavo.crm.shared.services.workflow.classification;

import com.drasavo.crm.shared.services.workflow.commons.TransmissionWorkflowData;

import java.util.ArrayList;
import java.util.Date;

public class AbstractInsuranceWorkflowData extends TransmissionWorkflowData {
  
  /**
   * The numeric account and card numbers are boxed Longs, so null means not set. They are stored
   * apart from the String m_accountNo and m_cardNo, and setting one form never changes the other.
   */
  private Long m_accountNr;
  private Long m_cardNr;

  private String m_displayname;
  private String m_accountNo;
  private String m_cardNo;
  private String m_superProductId; 
  
  /**
   * Free text held as given; nothing here trims it or checks it for null.
   */
  private String m_filter;
  
  /**
   * The search criteria come in From/To pairs. No setter checks that From lies before To or that
   * both ends are set, so either end may be null on its own.
   */
  private Date m_searchTransactionDateFrom;
  private Date m_searchTransactionDateTo;
  private Double m_searchTransactionOriginalAmountFrom;
  private Double m_searchTransactionOriginalAmountTo;
  private Double m_searchTransactionBillingAmountFrom;
  private Double m_searchTransactionBillingAmountTo;
  private String m_searchTransactionCity;
  private String m_searchTransactionCountry;
  /**
   * Integer wrapper, so null means no type was given, unlike a primitive int that would default to
   * 0.
   */
  private Integer m_searchTransactionTransactionType;
  private String m_searchTransactionMccCode;
  
  /**
   * Holds the caller's list instance itself. The setter stores the reference it is given and the
   * getter hands the same one back, so changes made through either side show up in this object.
   */
  private ArrayList<String> m_transactionList;
  
  
  /**
   * Boxed Long that stays null until a step sets it.
   */
  private Long m_chosenReasonId;

  public final Long getAccountNr() {
    return m_accountNr;
  }

  public final void setAccountNr(Long nr) {
    this.m_accountNr = nr;
  }
  
  public final Long getCardNr() {
    return m_cardNr;
  }

  public final void setCardNr(Long nr) {
    this.m_cardNr = nr;
  }

  
  public final String getFilter(){
    return m_filter;
  }
  
  public final void setFilter( String filter ) {
    this.m_filter = filter;
  }

  public String getDisplayname() {
    return m_displayname;
  }

  public void setDisplayname(String m_displayname) {
    // The parameter has the same name as the field, so the this. prefix is what sends the value to
    // the field instead of back into the parameter. The same holds for the other setters named
    // after m_ fields.
    this.m_displayname = m_displayname;
  }

  public String getAccountNo() {
    return m_accountNo;
  }
  
  public void setAccountNo(String m_accountNo) {
    this.m_accountNo = m_accountNo;
  }
  
  public String getSuperProductId() {
    return m_superProductId;
  }

  public void setSuperProductId(String m_superProductId) {
    this.m_superProductId = m_superProductId;
  }
  

  public String getCardNo() {
    return m_cardNo;
  }

  public void setCardNo(String m_cardNo) {
    this.m_cardNo = m_cardNo;
  }

  public Date getSearchTransactionDateFrom() {
    // Returns the stored Date object itself, so a caller that mutates it changes the criterion
    // held here.
    return m_searchTransactionDateFrom;
  }

  public void setSearchTransactionDateFrom(Date searchTransactionDateFrom) {
    this.m_searchTransactionDateFrom = searchTransactionDateFrom;
  }

  public Date getSearchTransactionDateTo() {
    return m_searchTransactionDateTo;
  }

  public void setSearchTransactionDateTo(Date searchTransactionDateTo) {
    this.m_searchTransactionDateTo = searchTransactionDateTo;
  }

  public Long getChosenReasonId() {
    return m_chosenReasonId;
  }

  public void setChosenReasonId(Long m_chosenReasonId) {
    this.m_chosenReasonId = m_chosenReasonId;
  }

  public final ArrayList<String> getTransactionList(){
    return m_transactionList;
  }
  
  public final void setTransactionList( ArrayList<String> transactionList  ){
    this.m_transactionList = transactionList;
  }

  public final Double getSearchTransactionOriginalAmountFrom(){
    // The amount bounds are Double wrappers, so unboxing one that was never set throws
    // NullPointerException.
    return m_searchTransactionOriginalAmountFrom;
  }

  public final void setSearchTransactionOriginalAmountFrom(Double searchTransactionOriginalAmountFrom){
    this.m_searchTransactionOriginalAmountFrom = searchTransactionOriginalAmountFrom;
  }

  public final Double getSearchTransactionOriginalAmountTo(){
    return m_searchTransactionOriginalAmountTo;
  }

  public final void setSearchTransactionOriginalAmountTo(Double searchTransactionOriginalAmountTo){
    this.m_searchTransactionOriginalAmountTo = searchTransactionOriginalAmountTo;
  }

  public final Double getSearchTransactionBillingAmountFrom(){
    return m_searchTransactionBillingAmountFrom;
  }

  public final void setSearchTransactionBillingAmountFrom(Double searchTransactionBillingAmountFrom){
    this.m_searchTransactionBillingAmountFrom = searchTransactionBillingAmountFrom;
  }

  public final Double getSearchTransactionBillingAmountTo(){
    return m_searchTransactionBillingAmountTo;
  }

  public final void setSearchTransactionBillingAmountTo(Double searchTransactionBillingAmountTo){
    this.m_searchTransactionBillingAmountTo = searchTransactionBillingAmountTo;
  }

  public final String getSearchTransactionCity(){
    return m_searchTransactionCity;
  }

  public final void setSearchTransactionCity(String searchTransactionCity){
    this.m_searchTransactionCity = searchTransactionCity;
  }

  public final String getSearchTransactionCountry(){
    return m_searchTransactionCountry;
  }

  public final void setSearchTransactionCountry(String searchTransactionCountry){
    this.m_searchTransactionCountry = searchTransactionCountry;
  }

  public final Integer getSearchTransactionTransactionType(){
    return m_searchTransactionTransactionType;
  }

  public final void setSearchTransactionTransactionType(Integer searchTransactionTransactionType){
    this.m_searchTransactionTransactionType = searchTransactionTransactionType;
  }

  public final String getSearchTransactionMccCode(){
    return m_searchTransactionMccCode;
  }

  public final void setSearchTransactionMccCode(String searchTransactionMccCode){
    this.m_searchTransactionMccCode = searchTransactionMccCode;
  }
  


}
