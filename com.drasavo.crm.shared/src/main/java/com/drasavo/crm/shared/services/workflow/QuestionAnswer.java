package com.drasavo.crm.shared.services.workflow;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for questionAnswer complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="questionAnswer">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="question" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="answer" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="checked" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "questionAnswer", namespace = "http://crm.example/crm/shared/services/workflow/model_1_0_0/", propOrder = { "id", "question", "answer", "checked" })
public class QuestionAnswer implements Serializable {

  // A question with its answer and checked state; every element is optional, so all fields are
  // wrapper types.
  private static final long serialVersionUID = 1L;

  // Maps to element "id"; with no @XmlElement, JAXB takes the field name as the element name, so
  // renaming the field changes the XML.
  protected Long id;

  protected String question;

  protected String answer;

  // Boolean rather than boolean, so an absent element stays null and stays apart from false.
  protected Boolean checked;

  /**
   * Gets the value of the id property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getId() {
    return id;
  }

  /**
   * Sets the value of the id property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setId(Long value) {
    this.id = value;
  }

  /**
   * Gets the value of the question property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getQuestion() {
    return question;
  }

  /**
   * Sets the value of the question property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setQuestion(String value) {
    this.question = value;
  }

  /**
   * Gets the value of the answer property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getAnswer() {
    return answer;
  }

  /**
   * Sets the value of the answer property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setAnswer(String value) {
    this.answer = value;
  }

  /**
   * Gets the value of the checked property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isChecked() {
    // The getter is named isChecked yet returns a Boolean, so callers must null-check before
    // unboxing; binding goes through the field, so the name does not matter to JAXB.
    return checked;
  }

  /**
   * Sets the value of the checked property.
   * 
   * @param value
   *          allowed object is {@link Boolean }
   * 
   */
  public void setChecked(Boolean value) {
    this.checked = value;
  }

}
