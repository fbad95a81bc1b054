package com.weldetix.ysp.http;

import android.net.Uri;

/**
 * @ClassName IDownloadlister
 * @Description 下载监听接口
 */
public interface IDownloadlister {
  //下载成功
  void success(Uri uri);
}
