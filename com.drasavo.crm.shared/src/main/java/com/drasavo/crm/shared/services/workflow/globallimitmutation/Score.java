/*
 * Serializable JAXB type named score in the global limit mutation namespace; it uses field access
 * but declares no instance fields, so it binds to an element with no content.
 */
package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A score loaded for the global limit mutation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "score", namespace = "http://crm.example/shared/services/workflow/globalLimitMutationModelShared_1_0_0/")
public class Score implements Serializable {

  private static final long serialVersionUID = 1L;
}
