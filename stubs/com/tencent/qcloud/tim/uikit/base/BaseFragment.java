// Stand-in for TUIKit's BaseFragment (Tencent IM, a messaging service that can't be had): a plain androidx Fragment.
package com.tencent.qcloud.tim.uikit.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
