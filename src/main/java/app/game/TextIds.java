package app.game;

/**
 * Texts the game shows, set by cinitclone. The Static registry (index 35) resets them.
 */
public final class TextIds {

    public static String textOk, textCancel, textHint, clearLabel, sendLabel, commandLabel;
    public static String startLabel, PLAYER, ENEMY, menuLabel, loadingText, imagePack;
    public static String placementPack, noticePrefix, friendAdded, textEffect, confirmDiscard, countLabel;
    public static String textCostPrefix, textCostSuffix, textBalance, levelLabel, scoreSuffix, missText;
    public static String hitText, attackResultTitle, disconnectedText, playerLeft, matchCancelled, resultWin;
    public static String resultLoss, resultEven, noReward, expLabel, moneyLabel, moneyUnit;
    public static String sentText, sendFailedText;
    public static String waitLabel;
    // duel and placement texts
    // fishing, scene and match texts
    // menu, text entry and weather texts
    // city, item and list texts
    public static String bubbleLabel;
    public static String marketNote;
    public static String marketItem;
    public static String fillForm;
    public static String categoryLabel;
    public static String slotStatus;
    public static String tradeLabel;
    public static String giftLabel;
    public static String unfriendLabel;
    public static String addFriendLabel;
    public static String viewLabel;
    public static String targetHint;
    public static String emptyLabel;
    public static String storageLabel;
    public static String detailLabel;
    public static String effectLabel;
    public static String sellLabel;
    public static String toSlotLabel;
    public static String slotLabel;
    public static String storeLabel;
    public static String useAltOnLabel;
    public static String useOnLabel;
    public static String useAltLabel;
    public static String useLabel;
    public static String itemLabel;
    public static String goalLabel;
    public static String levelDone;
    public static String builtGuide;
    public static String buildingLabel;
    public static String completeLabel;
    public static String undoLabel;
    public static String clearMapLabel;
    public static String mapLabel;
    public static String closeLabel;
    public static String openLabel;
    public static String removeLabel;
    public static String placeLabel;
    public static String moveLabel;
    public static String buildLabel;
    public static String resetLabel;
    public static String saveLabel;
    public static String marketLabel;
    public static String shopLabel;
    public static String playersLabel;
    public static String bagLabel;
    public static String cityLabel;
    public static String backLabel;
    public static String moreLabel;
    public static String[] bonusLabels;
    /** The names of the hand patterns, by the number CardPatternUtil.classifyHand gives. */
    public static String[] handPatterns;

    // Older texts that only the Static registry names; they stay unset.
    public static String valueN2, valueP2, valueQ2, valueR2, valueT2, valueU2, valueV2;
    public static String valueX2, valueY2, valueZ2, valueB3, valueC3, valueD3, valueF3;
    public static String valueG3, valueH3, valueJ3, valueK3, valueL3, valueN3, valueO3, valueP3;
    public static String valueR3, valueS3, valueT3, valueV3, valueW3, valueX3, valueZ3;
    public static String valueA4, valueB4, valueD4, valueE4, valueF4, valueH4, valueI4, valueJ4;
    public static String valueL4, valueM4, valueN4, valueP4, valueQ4, valueR4, valueT4;
    public static String valueU4, valueV4, valueX4, valueY4, valueZ4, valueB5, valueC5, valueD5;
    public static String valueF5, valueG5, valueH5, valueJ5, valueK5, valueL5, valueN5;
    public static String valueO5, valueP5, valueR5, valueS5, valueT5, valueV5, valueW5, valueX5;
    public static String valueZ5, valueA6, valueB6, valueD6, valueE6, valueF6, valueH6;
    public static String valueI6, valueJ6, valueL6, valueM6, valueN6, valueP6, valueQ6, valueR6;
    public static String valueT6, valueU6, valueV6, valueX6, valueY6, valueZ6, valueB7;
    public static String valueC7, valueD7, valueF7, valueG7, valueH7, valueJ7, valueK7, valueL7;
    public static String valueN7, valueO7, valueP7, valueR7, valueS7, valueT7, valueV7;
    public static String valueW7, valueX7, valueZ7, valueA8, valueB8, valueD8, valueE8, valueF8;
    public static String valueH8, valueI8, valueJ8, valueL8, valueM8, valueN8, valueP8;
    public static String valueQ8, valueR8, valueT8, valueU8, valueV8, valueX8, valueY8, valueZ8;
    public static String valueB9, valueC9, valueD9, valueF9, valueG9, valueH9, valueJ9;
    public static String valueK9, valueL9, valueN9, valueO9, valueP9, valueR9, valueS9, valueT9;
    public static String valueV9, valueW9, valueX9, valueY9, valueZ9, valueA10, valueB10, valueC10, valueD10;
    public static String valueE10, valueF10, valueG10, valueH10, valueI10, valueJ10, valueK10, valueL10, valueM10, valueN10;
    public static String valueO10, valueP10, valueQ10, valueR10, valueS10, valueT10, valueU10, valueV10, valueW10, valueX10;
    public static String[] textB, textC, textD, textE, textF, textG, textH, textI, textJ, textK;
    public static String[] textL, textM, textN, textO, textP, textQ, textR, textS, textU, textT;
    public static String[][] value5, textB2, textC2;

    static {
        Static.regClass(35);
        cinitclone();
    }

    public static void cinitclone() {
        // duel and placement texts
        // fishing, scene and match texts
        // menu, text entry and weather texts
        // city, item and list texts
        bubbleLabel = "Bong bóng";
        marketNote = "Lời rao";
        marketItem = "Tên hàng";
        fillForm = "Hãy điền đủ các ô";
        categoryLabel = "Loại ";
        slotStatus = "Ô nhanh: ";
        tradeLabel = "Đổi: ";
        giftLabel = "Tặng: ";
        unfriendLabel = "Hủy bạn";
        addFriendLabel = "Kết bạn";
        viewLabel = "Xem";
        targetHint = "Chọn người nhận";
        emptyLabel = "(trống)";
        storageLabel = "Kho";
        detailLabel = "Chi tiết";
        effectLabel = "Hiệu ứng";
        sellLabel = "Bán";
        toSlotLabel = "Đặt vào ô nhanh";
        slotLabel = "Ô nhanh";
        storeLabel = "Cất kho";
        useAltOnLabel = "Dùng kiểu 2 cho...";
        useOnLabel = "Dùng cho...";
        useAltLabel = "Dùng kiểu 2";
        useLabel = "Dùng";
        itemLabel = "Vật phẩm ";
        goalLabel = "Mục tiêu: ";
        levelDone = "Qua màn!";
        builtGuide = "Xây xong!";
        buildingLabel = "Nhà ";
        completeLabel = "Hoàn thành";
        undoLabel = "Hoàn tác";
        clearMapLabel = "Dọn bản đồ";
        mapLabel = "Bản đồ ";
        closeLabel = "Đóng cửa";
        openLabel = "Mở cửa";
        removeLabel = "Phá bỏ";
        placeLabel = "Đặt";
        moveLabel = "Di chuyển";
        buildLabel = "Xây";
        resetLabel = "Chơi lại";
        saveLabel = "Lưu";
        marketLabel = "Rao bán";
        shopLabel = "Cửa hàng";
        playersLabel = "Người chơi";
        bagLabel = "Túi đồ";
        cityLabel = "Thành phố";
        backLabel = "Về";
        moreLabel = "Thêm";
        waitLabel = "Chờ";
        textOk = "Đồng ý";
        textCancel = "Hủy";
        textHint = "Gợi ý";
        clearLabel = "Xóa";
        sendLabel = "Gửi";
        commandLabel = "Chọn";
        startLabel = "Bắt đầu";
        PLAYER = "Chọn";
        ENEMY = "Rời";
        menuLabel = "Menu";
        loadingText = "Đang tải...";
        imagePack = "cannon";
        placementPack = "placement";
        noticePrefix = "Thông báo: ";
        friendAdded = "Đã kết bạn với ";
        textEffect = "Xem hiệu ứng?";
        confirmDiscard = "Bỏ vật phẩm này?";
        countLabel = "Số lượng: ";
        textCostPrefix = "Giá: ";
        textCostSuffix = " xu";
        textBalance = "Bạn có: ";
        levelLabel = "Cấp ";
        scoreSuffix = " điểm";
        missText = "Trượt!";
        hitText = "Trúng!";
        attackResultTitle = "Kết quả tấn công";
        disconnectedText = "Mất kết nối với máy chủ";
        playerLeft = " đã rời trận";
        matchCancelled = "Trận đấu đã bị hủy";
        resultWin = "Thắng";
        resultLoss = "Thua";
        resultEven = "Hòa";
        noReward = "Không có thưởng";
        expLabel = "Kinh nghiệm ";
        moneyLabel = "Tiền ";
        moneyUnit = " xu";
        sentText = "Đã gửi tin nhắn";
        sendFailedText = "Gửi tin nhắn không thành công";
        bonusLabels = new String[] {"Thưởng chính: ", "Thưởng phụ: "};
        handPatterns = new String[] {"Lẻ", "Sảnh", "Đôi", "Sám", "Ba đôi thông", "Bốn đôi thông", "Tứ quý"};
    }
}
