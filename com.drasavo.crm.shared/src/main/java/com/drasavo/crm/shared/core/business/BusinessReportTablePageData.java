/*
 * Business report page data whose overrides narrow the base class row methods to
 * BusinessReportTableRowData. Each row describes one business through its key, subject and number,
 * customer, sales and project managers, probabilities, status, price, dates, owner, reason lost,
 * products, delivery, address and rating. Coded values are held as Uid, people as UserKey, and the
 * customer as any domain root key.
 */
package com.drasavo.crm.shared.core.business;

import java.math.BigDecimal;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;

public class BusinessReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The cast holds because the base class builds rows through createRow.
   */
  @Override
  public BusinessReportTableRowData addRow() {
    return (BusinessReportTableRowData) super.addRow();
  }

  @Override
  public BusinessReportTableRowData addRow(int rowState) {
    return (BusinessReportTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessReportTableRowData createRow() {
    return new BusinessReportTableRowData();
  }

  /**
   * Must name the class that createRow instantiates, because getRows casts the base array to it.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessReportTableRowData.class;
  }

  @Override
  public BusinessReportTableRowData[] getRows() {
    return (BusinessReportTableRowData[]) super.getRows();
  }

  @Override
  public BusinessReportTableRowData rowAt(int index) {
    return (BusinessReportTableRowData) super.rowAt(index);
  }

  /**
   * Plain holder without validation: every field starts null and every setter takes null.
   */
  public static class BusinessReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Key of the reported business; the other fields are display data for that row.
     */
    private BusinessKey m_businessKey;

    public BusinessKey getBusinessKey() {
      return m_businessKey;
    }

    public void setBusinessKey(BusinessKey businessKey) {
      m_businessKey = businessKey;
    }
    private String m_subject;

    public String getSubject() {
      return m_subject;
    }

    public void setSubject(String subject) {
      m_subject = subject;
    }
    /**
     * Held as a String, not a number, so leading zeros or letters are kept.
     */
    private String m_businessNo;

    public String getBusinessNo() {
      return m_businessNo;
    }

    public void setBusinessNo(String businessNo) {
      m_businessNo = businessNo;
    }
    /**
     * Role as free text, unlike the coded Uid columns.
     */
    private String m_role;

    public String getRole() {
      return m_role;
    }

    public void setRole(String role) {
      m_role = role;
    }
    private Uid m_businessType;

    public Uid getBusinessType() {
      return m_businessType;
    }

    public void setBusinessType(Uid businessType) {
      m_businessType = businessType;
    }
    /**
     * Typed as IDomainRootKey so it can hold a root key of any domain type; readers must check the
     * concrete type before casting.
     */
    private IDomainRootKey m_customer;

    public IDomainRootKey getCustomer() {
      return m_customer;
    }

    public void setCustomer(IDomainRootKey customer) {
      m_customer = customer;
    }
    /**
     * The sales and project managers are both UserKey values and may name the same user.
     */
    private UserKey m_salesManager;

    public UserKey getSalesManager() {
      return m_salesManager;
    }

    public void setSalesManager(UserKey salesManager) {
      m_salesManager = salesManager;
    }
    private UserKey m_projectManager;

    public UserKey getProjectManager() {
      return m_projectManager;
    }

    public void setProjectManager(UserKey projectManager) {
      m_projectManager = projectManager;
    }
    /**
     * The two probabilities are code Uids, not numeric percentages.
     */
    private Uid m_probabilityRealisation;

    public Uid getProbabilityRealisation() {
      return m_probabilityRealisation;
    }

    public void setProbabilityRealisation(Uid probabilityRealisation) {
      m_probabilityRealisation = probabilityRealisation;
    }
    private Uid m_probabilityOwn;

    public Uid getProbabilityOwn() {
      return m_probabilityOwn;
    }

    public void setProbabilityOwn(Uid probabilityOwn) {
      m_probabilityOwn = probabilityOwn;
    }
    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
    /**
     * Net price as a BigDecimal to keep exact decimal amounts.
     */
    private BigDecimal m_netPrice;

    public BigDecimal getNetPrice() {
      return m_netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
      m_netPrice = netPrice;
    }
    /**
     * The start, end and followup dates are independent; no check here keeps the start before the
     * end.
     */
    private Date m_startDate;

    public Date getStartDate() {
      return m_startDate;
    }

    public void setStartDate(Date startDate) {
      m_startDate = startDate;
    }
    private Date m_endDate;

    public Date getEndDate() {
      return m_endDate;
    }

    public void setEndDate(Date endDate) {
      m_endDate = endDate;
    }
    private Date m_followupDate;

    public Date getFollowupDate() {
      return m_followupDate;
    }

    public void setFollowupDate(Date followupDate) {
      m_followupDate = followupDate;
    }
    /**
     * Owner is a coded Uid, not a UserKey like the managers.
     */
    private Uid m_businessOwner;

    public Uid getBusinessOwner() {
      return m_businessOwner;
    }

    public void setBusinessOwner(Uid businessOwner) {
      m_businessOwner = businessOwner;
    }
    /**
     * Code Uid of the reason lost; null when none is set.
     */
    private Uid m_reasonLost;

    public Uid getReasonLost() {
      return m_reasonLost;
    }

    public void setReasonLost(Uid reasonLost) {
      m_reasonLost = reasonLost;
    }
    /**
     * Products as one String rather than a list of keys.
     */
    private String m_products;

    public String getProducts() {
      return m_products;
    }

    public void setProducts(String products) {
      m_products = products;
    }
    private String m_delivery;

    public String getDelivery() {
      return m_delivery;
    }

    public void setDelivery(String delivery) {
      m_delivery = delivery;
    }
    /**
     * Zip code kept as a String so leading zeros are kept.
     */
    private String m_zipCode;

    public String getZipCode() {
      return m_zipCode;
    }

    public void setZipCode(String zipCode) {
      m_zipCode = zipCode;
    }
    private String m_city;

    public String getCity() {
      return m_city;
    }

    public void setCity(String city) {
      m_city = city;
    }
    /**
     * Country as a code Uid, beside the text zip code and city.
     */
    private Uid m_country;

    public Uid getCountry() {
      return m_country;
    }

    public void setCountry(Uid country) {
      m_country = country;
    }
    /**
     * Rating as a code Uid, set independently of the probability columns.
     */
    private Uid m_rating;

    public Uid getRating() {
      return m_rating;
    }

    public void setRating(Uid rating) {
      m_rating = rating;
    }
  }
}
