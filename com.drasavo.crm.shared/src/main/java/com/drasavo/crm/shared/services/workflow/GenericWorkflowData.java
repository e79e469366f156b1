/*
 * A concrete workflow data type that adds only a serial version to AbstractCommonWorkflowData.
 */
package com.drasavo.crm.shared.services.workflow;

public class GenericWorkflowData extends AbstractCommonWorkflowData {

  private static final long serialVersionUID = 1L;

}
