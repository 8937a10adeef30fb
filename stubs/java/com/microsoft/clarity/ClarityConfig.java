// Stand-in for Microsoft Clarity's ClarityConfig: only named as a type; this stand-in has nothing to
// configure. Not the SDK.
package com.microsoft.clarity;

public final class ClarityConfig {
}
