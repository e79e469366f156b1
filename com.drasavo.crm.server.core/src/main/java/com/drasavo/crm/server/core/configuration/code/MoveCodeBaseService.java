/*
 * Moves a code to another parent within its code type, and loads the code's text for the move
 * form. store checks permission and movability and reads the one chosen parent, treating the root
 * entry as no parent. It then rejects a move that changes depth in a level-limited type or that
 * puts a code below itself or its descendant. Only then is the BsiUc row updated and flushed, and
 * the code type reloaded so the cached tree shows the new position.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeTypeWithConfiguration;
import com.drasavo.crm.shared.core.configuration.code.MoveCodeFormData;
import com.drasavo.crm.shared.core.configuration.code.MoveCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.MoveCodeRootCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateMoveCodePermission;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.AbstractService;

public class MoveCodeBaseService extends AbstractService implements IMoveCodeBaseService {

  @Override
  public void load(MoveCodeFormParam input, AbstractFormData target) throws ProcessingException {
    MoveCodeFormData formData = (MoveCodeFormData) target;
    // Applies the same movability veto as store, so loading is refused for any code that store
    // would refuse.
    checkCodeType(input.getUcUid());
    String text = CoreUtility.getCodeText(input.getUcUid());
    formData.getName().setValue(text);
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    MoveCodeFormData data = (MoveCodeFormData) formData;
    if (!CoreAccess.check(new UpdateMoveCodePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    checkCodeType(data.getUcUid());
    // Exactly one target must be chosen; a null array or one of any other length is refused.
    if (data.getAttachBelow().getValue() == null || data.getAttachBelow().getValue().length != 1) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    Uid ucUid = data.getUcUid();
    Uid newParentUid = data.getAttachBelow().getValue()[0];
    // The root entry stands for the top of the tree, so it is stored as a null parent.
    if (newParentUid != null && newParentUid == MoveCodeRootCodeType.RootCode.UID) {
      newParentUid = null;
    }

    @SuppressWarnings("unchecked")
    ICodeType<?> codeType = CODES.getCodeType((Class<? extends ICodeType<?>>) ucUid.getCodeTypeClass());

    int maxLevel = codeType.getMaxLevel();
    // Only types with a finite level limit require the depth to stay the same. The code's level
    // minus one is its current parent's level. For example, a top-level code gives -1, which
    // matches only the root (also -1), so moving it below a top-level code (0) is vetoed.
    if (maxLevel < Integer.MAX_VALUE) {
      int oldLevel = getLevel(ucUid) - 1;
      int newLevel = getLevel(newParentUid);
      if (CompareUtility.notEquals(oldLevel, newLevel)) {
        throw new VetoException(TEXTS.get("ItIsNotPossibleToMoveElementToDifferentLevel"));
      }
    }

    if (newParentUid != null) {
      // Walks from the new parent up through its ancestors. Finding the moved code on that chain,
      // which includes the parent being the code itself, would create a cycle.
      for (ICode<?> newParentCode = codeType.getCode(newParentUid); newParentCode != null; newParentCode = newParentCode.getParentCode()) {
        if (CompareUtility.equals(newParentCode.getId(), ucUid)) {
          throw new VetoException(TEXTS.get("ItIsNotPossibleToMoveParentBelowChild"));
        }
      }
    }
    BsiUc crmUc = JPA.get(BsiUc.class, ucUid);
    crmUc.setParentUid(newParentUid);
    JPA.flush();

    // Reloads after the flush so the cached code type is rebuilt with the new parent.
    CODES.reloadCodeType(codeType.getClass());
  }

  /**
   * Vetoes a null uid, or a code whose type is not an ICoreCodeTypeWithConfiguration or reports
   * itself as not movable.
   */
  protected void checkCodeType(Uid ucUid) throws VetoException {
    if (ucUid == null) {
      throw new VetoException(TEXTS.get("ThisElementCanNotBeMoved"));
    }

    @SuppressWarnings("unchecked")
    ICodeType<?> codeType = CODES.getCodeType((Class<? extends ICodeType<?>>) ucUid.getCodeTypeClass());
    if (codeType instanceof ICoreCodeTypeWithConfiguration) {
      if (((ICoreCodeTypeWithConfiguration) codeType).isMovable()) {
        return;
      }
    }
    throw new VetoException(TEXTS.get("ThisElementCanNotBeMoved"));
  }

  /**
   * Counts parent hops up to a top-level code, so a top-level code is 0 and null or the root entry
   * give -1.
   */
  protected int getLevel(Uid ucUid) throws ProcessingException {
    if (ucUid == null || ucUid == MoveCodeRootCodeType.RootCode.UID) {
      return -1;
    }
    int level = 0;

    @SuppressWarnings("unchecked")
    ICodeType<?> codeType = CODES.getCodeType((Class<? extends ICodeType<?>>) ucUid.getCodeTypeClass());
    ICode<?> code = codeType.getCode(ucUid);
    // For example, a code whose parent is top-level takes one hop and gets 1.
    while (code.getParentCode() != null) {
      level++;
      code = code.getParentCode();
    }
    return level;
  }
}
