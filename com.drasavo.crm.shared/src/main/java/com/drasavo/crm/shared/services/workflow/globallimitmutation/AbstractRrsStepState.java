/*
 * Abstract JAXB-mapped base for step states, carrying a single version number that is serialized
 * as a field.
 */
package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the version field directly instead of going through the
 * accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "abstractRrsStepState", namespace = "http://crm.example/crm/shared/services/workflow/globalLimitMutationModelShared_1_0_0/", propOrder = { "version" })
@XmlSeeAlso({
    ResultStepState.class,
    IdentificationStepState.class
})
public abstract class AbstractRrsStepState
    implements Serializable {

  private final static long serialVersionUID = 1L;
  // A primitive long, so an unset version reads as 0, never null.
  protected long version;

  /**
   * Gets the value of the version property.
   * 
   */
  public long getVersion() {
    return version;
  }

  /**
   * Sets the value of the version property.
   * 
   */
  public void setVersion(long value) {
    this.version = value;
  }

}
