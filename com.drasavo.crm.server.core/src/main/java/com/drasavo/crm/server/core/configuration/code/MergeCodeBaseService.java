/*
 * Merges one configurable code into another: references to the old code are redirected through
 * IMergeBaseService, its partition-specific entries are deleted, and each merge is recorded in
 * BsiGlobalKeyMerge. The uid-based merge builds a MergeCodeFormData and calls the form-based
 * merge, which does the work inside a super-user job run synchronously, with throwOnError passing
 * the job's exceptions on. The old code must exist and not be built-in, and for bounded-level code
 * types both codes must sit at the same depth. For relation code types the children are merged
 * before the code itself, and the code type is reloaded last.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.BsiGlobalKeyMerge;
import com.drasavo.crm.server.core.common.merge.IMergeBaseService;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeTypeWithConfiguration;
import com.drasavo.crm.shared.core.configuration.code.ICoreRelationCodeType;
import com.drasavo.crm.shared.core.configuration.code.MergeCodeFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.io.Serializable;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MergeCodeBaseService extends AbstractService implements IMergeCodeBaseService {

  @Override
  public void merge(Uid oldUid, Uid newUid) throws ProcessingException {
    MergeCodeFormData formData = DomainRegistry.newFormData(MergeCodeFormData.class);
    // The code type comes from the old uid's class; only an ICoreCodeTypeWithConfiguration is
    // accepted, anything else is vetoed before the merge starts.
    ICodeType<?> codeType = CODES.getCodeType(oldUid.getCodeTypeClass());
    if (codeType instanceof ICoreCodeTypeWithConfiguration<?>) {
      formData.setCodeType((ICoreCodeTypeWithConfiguration<?>) codeType);
    }
    else {
      throw new VetoException("oldUid " + oldUid + " is not a code in a ICoreCodeTypeWithConfiguration");
    }
    formData.getOldCode().setValue(oldUid);
    formData.getNewCode().setValue(newUid);
    merge(formData);
  }

  @Override
  public void merge(AbstractFormData formData0) throws ProcessingException {
    final MergeCodeFormData formData = (MergeCodeFormData) formData0;
    // Work runs in a job from the super-user job factory; runNow and throwOnError below make the
    // call block and pass the job's exceptions, such as vetoes, to the caller.
    ServerJob migJob = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Merge codes", new ISuperUserJobFactory.JobRunnableWithProgress() {

      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception {
        // A null old code, or an old code equal to the new one, ends with an ActionAborted veto
        // instead of a silent no-op.
        if (formData.getOldCode().getValue() != null && !formData.getOldCode().getValue().equals(formData.getNewCode().getValue())) {
          BsiUc uc = JPA.get(BsiUc.class, (Serializable) formData.getOldCode().getValue());
          if (uc == null || uc.isBuiltin()) {
            throw new VetoException(TEXTS.get("ProtectedCodeMsg"));
          }
          // make sure both are codes from same level
          // (skipped for code types whose max level is Integer.MAX_VALUE)
          if (formData.getCodeType() != null && formData.getCodeType().getMaxLevel() < Integer.MAX_VALUE) {
            BsiUc c1 = JPA.get(BsiUc.class, (Serializable) formData.getOldCode().getValue());
            BsiUc c2 = JPA.get(BsiUc.class, (Serializable) formData.getNewCode().getValue());
            // Walks both ancestor chains one level per iteration, for at most 999 levels; each
            // step requires both codes to belong to the form's code type and to be both roots or
            // both non-roots. Example: old code with two ancestors, new code with one; after one
            // step the new chain reaches a root while the old still has a parent, so the veto
            // fires.
            for (int i = 0; i < 999; i++) {
              if (c1.getCodeType() != formData.getCodeType().getId() || c2.getCodeType() != formData.getCodeType().getId()) {
                throw new VetoException(TEXTS.get("ItIsNotPossibleToMoveElementToDifferentLevel"));
              }
              if (c1.getParentUid() == c1.getKey() || c2.getParentUid() == c2.getKey()) {
                throw new VetoException(TEXTS.get("ItIsNotPossibleToMoveElementToDifferentLevel"));
              }
              if ((c1.getParentUid() == null && c2.getParentUid() != null) || (c1.getParentUid() != null && c2.getParentUid() == null)) {
                throw new VetoException(TEXTS.get("ItIsNotPossibleToMoveElementToDifferentLevel"));
              }
              // Both chains ending at a root in the same step means both codes sit at the same
              // depth.
              if (c1.getParentUid() == null && c2.getParentUid() == null) {
                break;
              }
              c1 = JPA.get(BsiUc.class, c1.getParentUid());
              c2 = JPA.get(BsiUc.class, c2.getParentUid());
            }
          }

          // delete partition specific code uids
          for (BsiUcPartition uo : BsiUcPartition.find(formData.getOldCode().getValue(), null)) {
            JPA.delete(uo);
          }

          // update children
          if (hasChildRelation(formData)) {
            // Two aliases of the same code table let the subquery read the new code's children
            // while the outer query reads the old code's children.
            BsiUc_aliased ucOld = new BsiUc_aliased("u1");
            BsiUc_aliased ucNew = new BsiUc_aliased("u2");
            // each child of the old code paired with the smallest child key of the new code
            CoreBinds binds = new CoreBinds();
            for (Object[] row : binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
                ucOld.key,
                QL.select(QL.min(ucNew.key))
                .from(ucNew.TABLE)
                .where(QL.eq(ucNew.parentUid, binds.setUid(formData.getNewCode())))
                )
                .from(ucOld.TABLE)
                .where(QL.eq(ucOld.parentUid, binds.setUid(formData.getOldCode())))
                )).list()) {
              // row[0] is an old child key and row[1] is the smallest child key under the new
              // code; with old children A and B and new children X < Y, both A and B are merged
              // into X.
              Uid uidOld = (Uid) row[0];
              Uid uidNew = (Uid) row[1];
              // When the new code has no children, the subquery yields null for every row and no
              // child is merged.
              if (uidNew == null) {
                continue;
              }
              SERVICES.getService(IMergeBaseService.class).merge(uidOld, uidNew);
              writeGlobalKeyMergeEntry(uidOld, uidNew);
            }
          }

          // After any children, the old code itself is merged into the new one and recorded in the
          // same way.
          SERVICES.getService(IMergeBaseService.class).merge(formData.getOldCode().getValue(), formData.getNewCode().getValue());
          writeGlobalKeyMergeEntry(formData.getOldCode().getValue(), formData.getNewCode().getValue());
          return Status.OK_STATUS;
        }
        else {
          throw new VetoException(TEXTS.get("ActionAborted"));
        }
      }
    });
    migJob.runNow(null);
    migJob.throwOnError();

    // Reload the code type
    CODES.reloadCodeType(formData.getCodeType().getClass());
  }

  /**
   * Records the redirect from oldKey to newKey; an existing row for oldKey is reused, so merging
   * the same old key again overwrites its target, and the changing user and database timestamp are
   * set each time.
   */
  protected void writeGlobalKeyMergeEntry(Uid oldKey, Uid newKey) throws ProcessingException {
    BsiGlobalKeyMerge km = JPA.get(BsiGlobalKeyMerge.class, oldKey);
    if (km == null) {
      km = ServerDomainRegistry.newJPAEntity(BsiGlobalKeyMerge.class);
      km.setItemKey(oldKey);
      JPA.persist(km);
    }
    km.setNewItemKey(newKey);
    km.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    km.setEvtChange(JPA.databaseTimestamp());
  }

  protected boolean hasChildRelation(MergeCodeFormData formData) {
    // True only for code types implementing ICoreRelationCodeType; a null code type means no child
    // merge.
    if (formData.getCodeType() != null && ICoreRelationCodeType.class.isAssignableFrom(formData.getCodeType().getClass())) {
      return true;
    }
    return false;
  }
}
