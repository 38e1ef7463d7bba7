package androidx.navigation.common;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int action = 2130968576;

    public static final int argType = 2130968632;

    public static final int destination = 2130968863;

    public static final int enterAnim = 2130968906;

    public static final int exitAnim = 2130968914;

    public static final int launchSingleTop = 2130969061;

    public static final int mimeType = 2130969192;

    public static final int nullable = 2130969236;

    public static final int popEnterAnim = 2130969276;

    public static final int popExitAnim = 2130969277;

    public static final int popUpTo = 2130969278;

    public static final int popUpToInclusive = 2130969279;

    public static final int popUpToSaveState = 2130969280;

    public static final int restoreState = 2130969306;

    public static final int route = 2130969311;

    public static final int startDestination = 2130969366;

    public static final int uri = 2130969529;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] NavAction = {
      16842960, 2130968863, 2130968906, 2130968914, 2130969061, 2130969276, 2130969277,
      2130969278, 2130969279, 2130969280, 2130969306
    };

    public static final int NavAction_android_id = 0;

    public static final int NavAction_destination = 1;

    public static final int NavAction_enterAnim = 2;

    public static final int NavAction_exitAnim = 3;

    public static final int NavAction_launchSingleTop = 4;

    public static final int NavAction_popEnterAnim = 5;

    public static final int NavAction_popExitAnim = 6;

    public static final int NavAction_popUpTo = 7;

    public static final int NavAction_popUpToInclusive = 8;

    public static final int NavAction_popUpToSaveState = 9;

    public static final int NavAction_restoreState = 10;

    public static final int[] NavArgument = {
      16842755, 16843245, 2130968632, 2130969236
    };

    public static final int NavArgument_android_defaultValue = 1;

    public static final int NavArgument_android_name = 0;

    public static final int NavArgument_argType = 2;

    public static final int NavArgument_nullable = 3;

    public static final int[] NavDeepLink = {
      16844014, 2130968576, 2130969192, 2130969529
    };

    public static final int NavDeepLink_action = 1;

    public static final int NavDeepLink_android_autoVerify = 0;

    public static final int NavDeepLink_mimeType = 2;

    public static final int NavDeepLink_uri = 3;

    public static final int[] NavGraphNavigator = {2130969366};

    public static final int NavGraphNavigator_startDestination = 0;

    public static final int[] Navigator = {16842753, 16842960, 2130969311};

    public static final int Navigator_android_id = 1;

    public static final int Navigator_android_label = 0;

    public static final int Navigator_route = 2;
  }
}
