/*
 * Holds one additional-information entry as a serializable JAXB bean whose fields are bound
 * directly, with propOrder fixing the XML element order to the listed field order. Every value is
 * a boxed type, so any of them can be null, and the getters and setters only read and write the
 * fields.
 */
package com.drasavo.crm.shared.services.workflow;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "additionalInformation", namespace = "http://vendor.example/crm/shared/services/workflow/model_1_0_0/", propOrder = {
    "informationNr",
    "dateFrom",
    "dateUntil",
    "source",
    "text",
    "priority",
    "active",
    "typeUid"
})
public class AdditionalInformation
    implements Serializable
{

  private final static long serialVersionUID = 1L;
  protected Long informationNr;
  // Both dates travel in XML as strings of schema type date, converted through Adapter1, while the
  // Java side keeps a Calendar.
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1.class)
  @XmlSchemaType(name = "date")
  protected Calendar dateFrom;
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1.class)
  @XmlSchemaType(name = "date")
  protected Calendar dateUntil;
  protected String source;
  protected String text;
  protected Long priority;
  protected Boolean active;
  protected Long typeUid;

  public Long getInformationNr()
  {
    return informationNr;
  }

  public void setInformationNr(Long value)
  {
    this.informationNr = value;
  }

  // Returns the stored Calendar instance, not a copy, so changing the returned object changes this
  // entry too.
  public Calendar getDateFrom()
  {
    return dateFrom;
  }

  public void setDateFrom(Calendar value)
  {
    this.dateFrom = value;
  }

  public Calendar getDateUntil()
  {
    return dateUntil;
  }

  public void setDateUntil(Calendar value)
  {
    this.dateUntil = value;
  }

  public String getSource()
  {
    return source;
  }

  public void setSource(String value)
  {
    this.source = value;
  }

  public String getText()
  {
    return text;
  }

  public void setText(String value)
  {
    this.text = value;
  }

  public Long getPriority()
  {
    return priority;
  }

  public void setPriority(Long value)
  {
    this.priority = value;
  }

  // Returns the Boolean itself, which may be null; unboxing it straight into a boolean then throws
  // a NullPointerException.
  public Boolean isActive()
  {
    return active;
  }

  public void setActive(Boolean value)
  {
    this.active = value;
  }

  public Long getTypeUid()
  {
    return typeUid;
  }

  public void setTypeUid(Long value)
  {
    this.typeUid = value;
  }
}
