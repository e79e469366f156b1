package com.drasavo.crm.shared.services.workflow;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for pagerBean complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 *
 * <pre>
 * &lt;complexType name="pagerBean">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="pageIndex" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="pageSize" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="totalPages" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="enabled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "pagerBean",
    namespace = "http://drasavo.com/crm/shared/services/workflow/model_1_0_0/",
    propOrder = {"pageIndex", "pageSize", "totalPages", "enabled"}
)
public class PagerBean implements Serializable {

  // All properties are boxed and optional (minOccurs 0), so any getter may return null.
  private static final long serialVersionUID = 1L;
  protected Long pageIndex;
  protected Long pageSize;
  protected Long totalPages;
  protected Boolean enabled;

  /**
   * Gets the value of the pageIndex property.
   *
   * @return possible object is {@link Long }
   *
   */
  public Long getPageIndex() {
    return pageIndex;
  }

  /**
   * Sets the value of the pageIndex property.
   *
   * @param value
   *          allowed object is {@link Long }
   *
   */
  public void setPageIndex(Long value) {
    this.pageIndex = value;
  }

  /**
   * Gets the value of the pageSize property.
   *
   * @return possible object is {@link Long }
   *
   */
  public Long getPageSize() {
    return pageSize;
  }

  /**
   * Sets the value of the pageSize property.
   *
   * @param value
   *          allowed object is {@link Long }
   *
   */
  public void setPageSize(Long value) {
    this.pageSize = value;
  }

  /**
   * Gets the value of the totalPages property.
   *
   * @return possible object is {@link Long }
   *
   */
  public Long getTotalPages() {
    return totalPages;
  }

  /**
   * Sets the value of the totalPages property.
   *
   * @param value
   *          allowed object is {@link Long }
   *
   */
  public void setTotalPages(Long value) {
    this.totalPages = value;
  }

  /**
   * Gets the value of the enabled property.
   *
   * @return possible object is {@link Boolean }
   *
   */
  public Boolean isEnabled() {
    return enabled;
  }

  /**
   * Sets the value of the enabled property.
   *
   * @param value
   *          allowed object is {@link Boolean }
   *
   */
  public void setEnabled(Boolean value) {
    this.enabled = value;
  }

}
