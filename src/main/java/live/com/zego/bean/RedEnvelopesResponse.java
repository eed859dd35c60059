package live.com.zego.bean;

/**
 * 红包返回结果信息
 */

public class RedEnvelopesResponse extends BaseResponse<String> {
}
