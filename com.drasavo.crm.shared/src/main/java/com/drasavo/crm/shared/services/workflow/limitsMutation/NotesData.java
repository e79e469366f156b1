/*
 * Serializable JAXB type bound under the name notes; it declares no instance fields, so it carries
 * no data of its own.
 */
package com.drasavo.crm.shared.services.workflow.limitsMutation;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A note of the limits mutation workflow.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "notes")
public class NotesData implements Serializable {

  private static final long serialVersionUID = 1L;
}
