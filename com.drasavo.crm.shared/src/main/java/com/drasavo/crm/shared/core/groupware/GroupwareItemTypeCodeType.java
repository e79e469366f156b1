/*
 * Core code type listing groupware item kinds as uid constants: appointment, attachment, folder,
 * mail, person and task. Each constant is a Uid created from a number and this code type class,
 * held in a class with a private constructor that serves only as a namespace.
 */
package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class GroupwareItemTypeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 113900L;

  /**
   * Private constructors in these holder classes block instantiation; only the static UID is meant
   * to be read.
   */
  public static final class AppointmentCode {
    public static final Uid UID = Uid.create(113903L, GroupwareItemTypeCodeType.class);

    private AppointmentCode() {
    }
  }

  public static final class AttachmentCode {
    public static final Uid UID = Uid.create(893719927L, GroupwareItemTypeCodeType.class);

    private AttachmentCode() {
    }
  }

  public static final class FolderCode {
    public static final Uid UID = Uid.create(242195932L, GroupwareItemTypeCodeType.class);

    private FolderCode() {
    }
  }

  public static final class MailCode {
    public static final Uid UID = Uid.create(113901L, GroupwareItemTypeCodeType.class);

    private MailCode() {
    }
  }

  public static final class PersonCode {
    public static final Uid UID = Uid.create(113904L, GroupwareItemTypeCodeType.class);

    private PersonCode() {
    }
  }

  public static final class TaskCode {
    public static final Uid UID = Uid.create(113902L, GroupwareItemTypeCodeType.class);

    private TaskCode() {
    }
  }
}
