/*
 * Carries the state of a points-transfer step. Four annotated bean properties hold the giving
 * person's number, the search hits, a read-only flag and a nested search form data. Typed value
 * fields hold the giver's name, loyalty id and client, an actual amount, current and after values
 * for two point balances, an amount as text and a page-based search group. The class only stores
 * these values; no points are computed or moved here.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.workflow.surprizetransferpoints.SearchResultHit;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class TransferPointsStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;
  private Long m_personFromNr;
  private SearchResultHit[] m_searchHits;
  /**
   * This is a primitive boolean, so it starts false and cannot be null, unlike the other three
   * bean properties, which start null until they are set.
   */
  private boolean m_readOnly;
  /**
   * The nested search form data is held by reference, so changes made to that object after it is
   * set are visible through this form data.
   */
  private SurprizeSearchFormData m_searchFormData;

  @BsiCaseBeanProperty
  public Long getPersonFromNr() {
    return m_personFromNr;
  }

  @BsiCaseBeanProperty
  public void setPersonFromNr(Long personFromNr) {
    m_personFromNr = personFromNr;
  }

  @BsiCaseBeanProperty
  public SearchResultHit[] getSearchHits() {
    return m_searchHits;
  }

  @BsiCaseBeanProperty
  public void setSearchHits(SearchResultHit[] searchHits) {
    m_searchHits = searchHits;
  }

  @BsiCaseBeanProperty
  public boolean isReadOnly() {
    return m_readOnly;
  }

  @BsiCaseBeanProperty
  public void setReadOnly(boolean readOnly) {
    m_readOnly = readOnly;
  }

  @BsiCaseBeanProperty
  public SurprizeSearchFormData getSearchFormData() {
    return m_searchFormData;
  }

  @BsiCaseBeanProperty
  public void setSearchFormData(SurprizeSearchFormData searchFormData) {
    m_searchFormData = searchFormData;
  }

  public FromName getFromName() {
    return getFieldByClass(FromName.class);
  }

  public LoyaltyIdFrom getLoyaltyIdFrom() {
    return getFieldByClass(LoyaltyIdFrom.class);
  }

  public ClientFrom getClientFrom() {
    return getFieldByClass(ClientFrom.class);
  }

  public ActualAmount getActualAmount() {
    return getFieldByClass(ActualAmount.class);
  }

  public SearchGroup getSearchGroup() {
    return getFieldByClass(SearchGroup.class);
  }

  /**
   * Each balance has separate Current and After fields; nothing here derives After from Current
   * and an amount, so a caller that changes one must update the other itself.
   */
  public LoyaltyPoints1Current getLoyaltyPoints1Current() {
    return getFieldByClass(LoyaltyPoints1Current.class);
  }

  public LoyaltyPoints1After getLoyaltyPoints1After() {
    return getFieldByClass(LoyaltyPoints1After.class);
  }

  public LoyaltyPoints2Current getLoyaltyPoints2Current() {
    return getFieldByClass(LoyaltyPoints2Current.class);
  }

  public LoyaltyPoints2After getLoyaltyPoints2After() {
    return getFieldByClass(LoyaltyPoints2After.class);
  }

  /**
   * Amount holds a String while ActualAmount holds a Long, so an amount given here arrives as text
   * and must be parsed before it can be compared with ActualAmount.
   */
  public Amount getAmount() {
    return getFieldByClass(Amount.class);
  }

  public class FromName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class LoyaltyIdFrom extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ClientFrom extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ActualAmount extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class SearchGroup extends AbstractPageFieldData {

    private static final long serialVersionUID = 1L;
  }

  public class LoyaltyPoints1Current extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class LoyaltyPoints1After extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class LoyaltyPoints2Current extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class LoyaltyPoints2After extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Amount extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
