package com.drasavo.crm.server.core.process.pcasestat.internal;

import com.drasavo.crm.shared.core.process.pcasestat.AxisLabel;

import java.text.Collator;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class LookupUidAxisHandler extends AbstractAxisHandler {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LookupUidAxisHandler.class);

  private final LookupCall m_callTemplate;

  public LookupUidAxisHandler(Class<? extends LookupCall> type) {
    this(type, 1);
  }

  public LookupUidAxisHandler(Class<? extends LookupCall> type, int levels) {
    super(levels);
    LookupCall tmp = null;
    try {
      tmp = type.newInstance();
    }
    catch (Throwable t) {
      LOG.error("lookup " + type, t);
    }
    m_callTemplate = tmp;
  }

  @Override
  protected Map<Object, AxisLabel> createLabelSortMap() {
    return new TreeMap<Object, AxisLabel>(Collator.getInstance(LocaleThreadLocal.get()));
  }

  @Override
  protected Object createLabelSortKey(Object[] key) {
    StringBuilder buf = new StringBuilder();
    for (Object element : key) {
      buf.append(lookupText(element));
      buf.append("#");
    }
    for (int i = key.length; i < getLevels(); i++) {
      buf.append('\u0000');
      buf.append("#");
    }
    for (Object element : key) {
      buf.append(element);
      buf.append("#");
    }
    return buf.toString();
  }

  @Override
  protected String lookupText(Object keyUnit) {
    if (m_callTemplate == null || keyUnit == null || (keyUnit instanceof Number && ((Number) keyUnit).longValue() == 0)) {
      return null;
    }
    LookupCall call = (LookupCall) m_callTemplate.clone();
    call.setKey(keyUnit);
    try {
      LookupRow[] rows = call.getDataByKey();
      if (rows == null || rows.length == 0) {
        return null;
      }
      return rows[0].getText();
    }
    catch (ProcessingException e) {
      LOG.error("lookup " + keyUnit, e);
      return null;
    }
  }

}
