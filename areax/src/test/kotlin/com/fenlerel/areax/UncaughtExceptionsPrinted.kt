package com.fenlerel.areax

import org.junit.runner.notification.RunListener

/**
 * Surefire's listener in the Compose app's test JVMs (areax/pom.xml). The app's analytics library installs a
 * crash handler that ends the process when the JVM has no default handler: a test's background thread that
 * fails after its test has ended (a Room query meeting an in-memory database its test closed) then ended the
 * whole run with exit code 10. With this handler in place first, such an exception is printed, as the JVM
 * does with no handler at all, and the crash handler hands on to it.
 */
class UncaughtExceptionsPrinted : RunListener() {
    init {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.print("Exception in thread \"${thread.name}\" ")
            error.printStackTrace()
        }
    }
}
