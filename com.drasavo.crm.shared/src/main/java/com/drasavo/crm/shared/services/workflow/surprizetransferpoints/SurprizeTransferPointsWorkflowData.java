/*
 * Holds the state of a transfer-points request workflow. Besides the inherited person, company and
 * loyalty fields, it keeps client, language and current points, and four current/after point
 * values in two pairs. It also keeps the amount and merit reason, search criteria for a person
 * lookup, and the rows of a search result, plus the team leader, request and approval dates, and
 * approval flag. SearchTablePageResult models one result row and can flatten itself into an Object
 * array. The constructor stamps DEFINITION_NR, getSurprizeRequestType answers TRANFER_POINTS, and
 * toString renders a summary that tolerates nulls.
 */
package com.drasavo.crm.shared.services.workflow.surprizetransferpoints;

import com.drasavo.crm.shared.services.process.zalvovio.SurprizeBean;
import com.drasavo.crm.shared.services.workflow.surprize.AbstractSurprizeWorkflowData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SurprizeTransferPointsWorkflowData extends AbstractSurprizeWorkflowData {
  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 756020L;

  private Long m_currentPoints;
  private String m_clientFrom;
  private Long m_language;

  /**
   * These are four independent values. No method here derives an after value from a current value
   * and m_amountPoints, so the caller must set each one.
   */
  private Long m_points1After;
  private Long m_points1Current;
  private Long m_points2After;
  private Long m_points2Current;

  private Long m_amountPoints;
  private String m_meritReason;

  /**
   * These are the search criteria. m_searchLoyaltyId also appears in toString as loyaltyIdTo, next
   * to the inherited m_loyaltyId, which is shown as loyaltyIdFrom.
   */
  private String m_searchLoyaltyId;
  private String m_searchLastName;
  private String m_searchFirstName;
  private Date m_searchBirthdate;
  private String m_searchZipCode;
  private String m_searchPlace;

  private Long m_teamLeaderNr;
  private String m_teamLeader;
  private Date m_dateOfRequest;
  private Date m_dateOfApproval;
  private Boolean m_approved;

  /**
   * A non-static inner class: each row keeps a hidden reference to its enclosing workflow data and
   * can only be created through one, as data.new SearchTablePageResult(). Serializing a row
   * therefore also writes out that enclosing object.
   */
  public class SearchTablePageResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long m_entityNr;
    private String m_entityNo;
    private String m_lastName;
    private String m_firstName;
    private String m_client;
    private Date m_birthdate;
    private Long m_language;
    private String m_mainAddress;
    private String m_zipCode;
    private String m_place;
    private String m_country;
    /**
     * These primitives default to false and 0, so a new row is unselected and at position 0 until
     * it is set.
     */
    private boolean m_selected;
    private int m_position;
    public Long getEntityNr() {
      return m_entityNr;
    }
    public void setEntityNr(Long entityNr) {
      m_entityNr = entityNr;
    }
    public String getEntityNo() {
      return m_entityNo;
    }
    public void setEntityNo(String entityNo) {
      m_entityNo = entityNo;
    }
    public String getLastName() {
      return m_lastName;
    }
    public void setLastName(String lastName) {
      m_lastName = lastName;
    }
    public String getFirstName() {
      return m_firstName;
    }
    public void setFirstName(String firstName) {
      m_firstName = firstName;
    }
    public String getClient() {
      return m_client;
    }
    public void setClient(String client) {
      m_client = client;
    }
    public Date getBirthdate() {
      return m_birthdate;
    }
    public void setBirthdate(Date birthdate) {
      m_birthdate = birthdate;
    }
    public Long getLanguage() {
      return m_language;
    }
    public void setLanguage(Long language) {
      m_language = language;
    }
    public String getMainAddress() {
      return m_mainAddress;
    }
    public void setMainAddress(String mainAddress) {
      m_mainAddress = mainAddress;
    }
    public String getZipCode() {
      return m_zipCode;
    }
    public void setZipCode(String zipCode) {
      m_zipCode = zipCode;
    }
    public String getPlace() {
      return m_place;
    }
    public void setPlace(String place) {
      m_place = place;
    }
    public String getCountry() {
      return m_country;
    }
    public void setCountry(String country) {
      m_country = country;
    }
    public boolean isSelected() {
      return m_selected;
    }
    public void setSelected(boolean selected) {
      m_selected = selected;
    }
    public int getPosition() {
      return m_position;
    }
    public void setPosition(int position) {
      m_position = position;
    }

    /**
     * Returns the 13 fields in a fixed order, from entityNr at index 0 to position at index 12,
     * with birthdate at 5 and selected at 11. m_selected and m_position are autoboxed to Boolean
     * and Integer. Code that reads the array by index depends on this order; inserting a field
     * shifts every later index.
     */
    public Object[] toArray() {
      return new Object[]{ m_entityNr, m_entityNo, m_lastName, m_firstName, m_client, m_birthdate, m_language, m_mainAddress, m_zipCode, m_place, m_country, m_selected, m_position };
    }

  }

  /**
   * Starts as an empty ArrayList, so the getter returns non-null until null is passed to the
   * setter. The getter hands out this live list and the setter keeps the caller's list, so changes
   * through either reference alter this object's rows.
   */
  private List<SearchTablePageResult> searchTablePageResults = new ArrayList<SurprizeTransferPointsWorkflowData.SearchTablePageResult>();

  @Override
  public SurprizeBean.SurprizeRequestType getSurprizeRequestType() {
    return SurprizeBean.SurprizeRequestType.TRANFER_POINTS;
  }


  @Override
  public String toString() {
    // The description (argument 7) leads, then fields are placed by index, so the printed order
    // differs from the argument order. For example, language is argument 8 but appears after
    // amountPoints (argument 6). Each argument except the description and m_loyStatusUid becomes
    // an empty string when null, so an unset amount prints "amountPoints=" with nothing after it.
    // The line ends with a trailing space.
    return String.format("%7$s: personNr=%1$s, companyNr=%2$s, loyStatusUid=%3$s, loyaltyIdFrom=%4$s, loyaltyIdTo=%5$s, amountPoints=%6$s, language=%8$s, meritReasonCode=%9$s, dateOfRequest=%10$s, dateOfApproval=%11$s, teamLeader=%12$s ",
     getPersonNr() == null ? "" : getPersonNr(), getCompanyNr() == null ? "" : getCompanyNr(), m_loyStatusUid, m_loyaltyId == null ? "" : m_loyaltyId,
     m_searchLoyaltyId == null ? "" : m_searchLoyaltyId, m_amountPoints == null ? "" : m_amountPoints, getSurprizeRequestType().getDescription(), m_language == null ? "" : m_language,
     m_meritReason == null ? "" : m_meritReason, m_dateOfRequest == null ? "" : m_dateOfRequest, m_dateOfApproval == null ? "" : m_dateOfApproval, m_teamLeader == null ? "" : m_teamLeader);
  }

  /**
   * Sets 756020 before any setter runs, so every instance carries this workflow's definition
   * number.
   */
  public SurprizeTransferPointsWorkflowData() {
    setDefinitionNr(DEFINITION_NR);
  }

  public List<SearchTablePageResult> getSearchTablePageResults() {
    return searchTablePageResults;
  }

  public void setSearchTablePageResults(List<SearchTablePageResult> searchTablePageResults) {
    this.searchTablePageResults = searchTablePageResults;
  }

  public String getSearchLoyaltyId() {
    return m_searchLoyaltyId;
  }

  public void setSearchLoyaltyId(String searchLoyaltyId) {
    m_searchLoyaltyId = searchLoyaltyId;
  }

  public String getSearchLastName() {
    return m_searchLastName;
  }

  public void setSearchLastName(String searchLastName) {
    m_searchLastName = searchLastName;
  }

  public String getSearchFirstName() {
    return m_searchFirstName;
  }

  public void setSearchFirstName(String searchFirstName) {
    m_searchFirstName = searchFirstName;
  }

  public Date getSearchBirthdate() {
    return m_searchBirthdate;
  }

  public void setSearchBirthdate(Date searchBirthdate) {
    m_searchBirthdate = searchBirthdate;
  }

  public String getSearchZipCode() {
    return m_searchZipCode;
  }

  public void setSearchZipCode(String searchZipCode) {
    m_searchZipCode = searchZipCode;
  }

  public String getSearchPlace() {
    return m_searchPlace;
  }

  public void setSearchPlace(String searchPlace) {
    m_searchPlace = searchPlace;
  }

  public String getClientFrom() {
    return m_clientFrom;
  }

  public void setClientFrom(String clientFrom) {
    m_clientFrom = clientFrom;
  }

  public Long getCurrentPoints() {
    return m_currentPoints;
  }

  public void setCurrentPoints(Long currentPoints) {
    m_currentPoints = currentPoints;
  }

  public Long getPoints1After() {
    return m_points1After;
  }

  public void setPoints1After(Long points1After) {
    m_points1After = points1After;
  }

  public Long getPoints1Current() {
    return m_points1Current;
  }

  public void setPoints1Current(Long points1Current) {
    m_points1Current = points1Current;
  }

  public Long getPoints2After() {
    return m_points2After;
  }

  public void setPoints2After(Long points2After) {
    m_points2After = points2After;
  }

  public Long getPoints2Current() {
    return m_points2Current;
  }

  public void setPoints2Current(Long points2Current) {
    m_points2Current = points2Current;
  }

  public Long getAmountPoints() {
    return m_amountPoints;
  }

  public void setAmountPoints(Long amountPoints) {
    m_amountPoints = amountPoints;
  }

  public Long getLanguage() {
    return m_language;
  }

  public void setLanguage(Long language) {
    m_language = language;
  }

  public String getMeritReason() {
    return m_meritReason;
  }

  public void setMeritReason(String meritReason) {
    m_meritReason = meritReason;
  }

  public Long getTeamLeaderNr() {
    return m_teamLeaderNr;
  }

  public void setTeamLeaderNr(Long teamLeaderNr) {
    m_teamLeaderNr = teamLeaderNr;
  }

  public String getTeamLeader() {
    return m_teamLeader;
  }

  public void setTeamLeader(String teamLeader) {
    m_teamLeader = teamLeader;
  }

  public Date getDateOfRequest() {
    return m_dateOfRequest;
  }

  public void setDateOfRequest(Date dateOfRequest) {
    m_dateOfRequest = dateOfRequest;
  }

  public Date getDateOfApproval() {
    return m_dateOfApproval;
  }

  public void setDateOfApproval(Date dateOfApproval) {
    m_dateOfApproval = dateOfApproval;
  }

  public Boolean getApproved() {
    return m_approved;
  }

  public void setApproved(Boolean approved) {
    m_approved = approved;
  }



}
