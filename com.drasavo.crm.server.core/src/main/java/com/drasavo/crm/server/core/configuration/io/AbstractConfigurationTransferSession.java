/*
 * Holds the state that an export or import session shares while it runs: the transfer items, a
 * string-keyed cache for extensions, a working directory and the scheduler job descriptor. The
 * working directory is created lazily in the temp area when none was usable at construction.
 * Logging helpers forward messages to the scheduler service and do nothing when no job descriptor
 * has been set, so a session can run outside a scheduled job.
 */
package com.drasavo.crm.server.core.configuration.io;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItems;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.service.SERVICES;

public abstract class AbstractConfigurationTransferSession {

  /**
   * The extension cache lets adapters keep arbitrary values for the lifetime of one session;
   * getExtensionCache casts to the caller's expected type, so a wrong type fails at the call site.
   */
  private final Map<String, Object> m_extensionCache;

  private final ConfigurationTransferItems m_items;
  private File m_workingDirectory;
  private IJobRunDesc m_jobRunDesc;

  public AbstractConfigurationTransferSession(final ConfigurationTransferItems items) {
    this(items, null);
  }

  protected AbstractConfigurationTransferSession(final ConfigurationTransferItems items, File workingDirectory) {
    m_extensionCache = new HashMap<String, Object>();
    m_items = items;
    // A directory that is missing or is a plain file is ignored here and replaced later by a
    // temporary directory.
    if (workingDirectory != null && workingDirectory.exists() && workingDirectory.isDirectory()) {
      m_workingDirectory = workingDirectory;
    }
  }

  public ConfigurationTransferItems getItems() {
    return m_items;
  }

  @SuppressWarnings("unchecked")
  public <T> T getExtensionCache(String customKey) {
    return (T) m_extensionCache.get(customKey);
  }

  public void putExtensionCache(String customKey, Object value) {
    m_extensionCache.put(customKey, value);
  }

  protected File getWorkingDirectory() throws IOException {
    if (m_workingDirectory == null) {
      // createTempFile reserves a unique name; deleting the file and creating a directory with the
      // same path turns that name into a fresh working directory.
      File f = File.createTempFile("configuration_", "");
      f.delete();
      f.mkdirs();
      m_workingDirectory = f;
    }
    return m_workingDirectory;
  }

  public void setJobRunDesc(IJobRunDesc jobRunDesc) {
    m_jobRunDesc = jobRunDesc;
  }

  public IJobRunDesc getJobRunDesc() {
    return m_jobRunDesc;
  }

  protected void logJobInfo(String format, Object... args) {
    // Without a job descriptor there is no job log to write to, so the message is dropped.
    if (getJobRunDesc() == null) {
      return;
    }
    String message = formatJobLogMessage(format, args);
    SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(getJobRunDesc(), message);
  }

  protected void logJobWarning(String format, Object... args) {
    if (getJobRunDesc() == null) {
      return;
    }
    String message = formatJobLogMessage(format, args);
    SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(getJobRunDesc(), message);
  }

  protected String formatJobLogMessage(String format, Object... args) {
    // With no arguments the format is returned as is, so text such as "100% done" is not passed
    // through String.format, where a stray percent sign could throw.
    if (args == null || args.length == 0) {
      return format;
    }
    return String.format(format, args);
  }

  protected void logJobException(String message, Throwable t) {
    if (getJobRunDesc() == null) {
      return;
    }
    SERVICES.getService(ISchedulerBaseService.class).logJobException(getJobRunDesc(), message, t);
  }

  protected void logJobExceptionAsWarning(String message, Throwable t) {
    if (getJobRunDesc() == null) {
      return;
    }
    SERVICES.getService(ISchedulerBaseService.class).logJobExceptionAsWarning(getJobRunDesc(), message, t);
  }
}
