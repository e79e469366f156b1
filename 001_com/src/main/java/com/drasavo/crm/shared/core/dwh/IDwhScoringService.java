package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.math.BigDecimal;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.service.IService;

public interface IDwhScoringService extends IService {
  BigDecimal getScore(UserKey userKey) throws ProcessingException;

  Object getPartialScore(Uid uid0, DwhValue dwhValue1, BigDecimal bigDecimal2, Object arg3) throws ProcessingException;
}
