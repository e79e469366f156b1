#!/bin/sh
# Starts the server in Equinox from the layout that `mvn -B -ntp package -DskipTests` makes in launch/target/crm.
# Settings: launch/configuration/config.ini. Another application: start.sh -application ID [its arguments].
cd "$(dirname "$0")/target/crm" || exit 1
exec java -Dosgi.framework="file:$PWD/plugins/org.eclipse.osgi.jar" -cp "plugins/org.eclipse.equinox.launcher.jar:lib/*" \
  org.eclipse.equinox.launcher.Main -install "$PWD" -configuration "$PWD/configuration" -consoleLog "$@"
