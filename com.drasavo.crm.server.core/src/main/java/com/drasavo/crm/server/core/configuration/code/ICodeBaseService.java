/*
 * Declares the server service for editing codes through form data, with create and store steered
 * by ProcessingInstructions. It also covers removal by Uid, reloading code types by id, and
 * loading, filling and storing a partition table field.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.IProcessingInstructionKey;
import com.drasavo.crm.shared.core.ProcessingInstructionFactory;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public interface ICodeBaseService extends IServerService {

  /**
   * This is the key for a primitive boolean processing instruction named reloadCodeType. It can be
   * set in the ProcessingInstructions passed to create or store.
   */
  public static final IProcessingInstructionKey<Boolean> RELOAD_CODE_TYPE = ProcessingInstructionFactory.createPrimitiveBoolean("reloadCodeType");

  public void prepareCreate(CodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  public void create(AbstractFormData formData, ProcessingInstructions pi) throws ProcessingException;

  void load(CodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData, ProcessingInstructions pi) throws ProcessingException;

  /**
   * Takes any number of code type ids, including none, and is the only method here that declares
   * no checked exception.
   */
  void reloadCodeTypes(Long... codeTypeId);

  public void remove(Uid... uids) throws ProcessingException;

  /**
   * loadPartitionTable and storePartitionTable read and write the partition table for one Uid.
   * fillPartitionTable takes no Uid, only a full flag.
   */
  public void loadPartitionTable(AbstractFormFieldData partitionTable, Uid ucUid) throws ProcessingException;

  public void fillPartitionTable(AbstractFormFieldData partitionTable, boolean full) throws ProcessingException;

  public void storePartitionTable(AbstractFormFieldData partitionTable, Uid ucUid) throws ProcessingException;
}
