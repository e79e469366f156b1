/*
 * Service contract for editing parameters and reading their typed values. The form methods pass
 * AbstractFormData back and forth, and each getter takes a parameter id string and a partition
 * Uid.
 */
package com.drasavo.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Maintains the parameters; the value getters read the value of a partition (falling back to the
 * master partition).
 */
public interface IParameterProcessService extends IService {

  /**
   * Loads the form data for the parameter type and partition named in param.
   */
  AbstractFormData load(ParameterFormParam param) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadCompanyManagementTranslation() throws ProcessingException;

  void storeCompanyManagementTranslation(AbstractFormData formData) throws ProcessingException;

  /**
   * Stores the maximal outline row count taken from the given form data.
   */
  void storeMaxOutlineRowCount(AbstractFormData formData) throws ProcessingException;

  <T extends Number> T getNumberParameterValue(String parameterId, Uid partitionUid, Class<T> clazz) throws ProcessingException;

  /**
   * Reads the parameter as a Boolean; the other getters differ only in the value type they return.
   */
  Boolean getBooleanParameterValue(String parameterId, Uid partitionUid) throws ProcessingException;

  String getStringParameterValue(String parameterId, Uid partitionUid) throws ProcessingException;

  Uid[] getUidArrayParameterValue(String parameterId, Uid partitionUid) throws ProcessingException;

  Date getDateParameterValue(String parameterId, Uid partitionUid) throws ProcessingException;
}
