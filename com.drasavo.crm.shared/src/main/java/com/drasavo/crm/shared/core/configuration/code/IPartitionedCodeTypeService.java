package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.common.cache.IPartitionedItemChangedListener;
import java.util.List;
import java.util.Locale;
import org.eclipse.scout.rt.shared.services.common.code.ICodeService;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Code service whose code types are cached per partition and language.
 */
public interface IPartitionedCodeTypeService extends ICodeService {

  /**
   * @return the language code of the locale's language, null if there is none
   */
  Uid getLanguageUidForLocale(Locale locale);

  /**
   * @return the code and all codes below it, depth first in sibling order (all codes)
   */
  List<Uid> getAllChildrenOrderedBySiblings(Class<? extends ICodeType<?>> codeType, Uid parentUid);

  /**
   * With onlyActiveChildren false this gives what the two-argument overload gives, inactive codes
   * included.
   */
  List<Uid> getAllChildrenOrderedBySiblings(Class<? extends ICodeType<?>> codeType, Uid parentUid, boolean onlyActiveChildren);

  /**
   * Registers a listener that is told when its code type changes.
   */
  void addItemChangedListener(IPartitionedItemChangedListener listener);
}
