/*
 * JAXB type for a person's loaded parameters that declares no fields of its own, so its XML
 * content is whatever LoadedParameters binds, written under this type name and namespace.
 */
package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The parameters loaded for a person customer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "loadedPersonParameters", namespace = "http://crm.example/shared/services/workflow/globalLimitMutationModelShared_1_0_0/")
public class LoadedPersonParameters extends LoadedParameters {

  private static final long serialVersionUID = 1L;
}
