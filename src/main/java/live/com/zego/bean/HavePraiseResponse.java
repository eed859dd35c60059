package live.com.zego.bean;

/**
 * 是否已点赞
 */
public class HavePraiseResponse extends BaseResponse<Boolean> {
}
